/*
 * Shows a reminder whose icon, HTML message and button label all come from NotificationHelper,
 * looked up by reminderType. The confirm button restarts the app at LaunchActivity with the
 * reminder's target intent attached, then dismisses. The Activity is kept so it can start that
 * launch.
 */
package app.dialog

import android.app.Activity
import android.content.Intent
import android.text.Html
import android.view.View
import app.boost.kill.NotificationHelper
import app.feedback.BaseBindingDialog
import com.mobile.cleaner.speed.booster.android.master.R
import com.mobile.cleaner.speed.booster.android.master.databinding.DialogReminderBinding
import com.mobile.cleaner.speed.booster.android.master.ui.main.LaunchActivity

class ReminderDialog(val activity: Activity, val reminderType: Int) :
    BaseBindingDialog<DialogReminderBinding>(activity) {
    override fun getLayoutId() = R.layout.dialog_reminder

    override fun createBinding(): DialogReminderBinding {
        val rootView = View.inflate(context, getLayoutId(), null)
        return DialogReminderBinding.bind(rootView)
    }

    private fun bindContent() {
        binding.iconView.setImageResource(NotificationHelper.iconForCode(reminderType))
        // The message is parsed as HTML, so any markup in it shows as styled text.
        binding.contentTv.text = Html.fromHtml(NotificationHelper.messageForCode(reminderType))
        binding.verityBtn.text = NotificationHelper.titleForCode(reminderType)
    }

    // Restarts through LaunchActivity, passing the target intent as a URI
    private fun startLaunchActivity() {
        val intent = Intent(context, LaunchActivity::class.java)
        // CLEAR_TASK works only together with NEW_TASK. It empties the existing task so that
        // LaunchActivity starts as its root.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // URI_INTENT_SCHEME turns the whole target intent into one intent: string, stored under
        // the "to" extra.
        intent.putExtra("to", NotificationHelper.intentForCode(reminderType).toUri(Intent.URI_INTENT_SCHEME))
        activity.startActivity(intent)
    }

    override fun initViews() {
        setRootSize(dpToPx(272f), dpToPx(295f))
        bindContent()
        binding.closeBtn.setOnClickListener {
            dismiss()
        }
        binding.verityBtn.setOnClickListener {
            startLaunchActivity()
            dismiss()
        }
    }
}
