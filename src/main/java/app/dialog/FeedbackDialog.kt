/*
 * Shows a fixed-size feedback prompt. Its confirm button sends the support address to a mail app,
 * or copies it to the clipboard when no mail client is found, and then closes the dialog.
 * initViews reads binding, so it depends on createBinding having inflated the layout first.
 */
package app.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import app.feedback.BaseBindingDialog
import app.feedback.FeedbackHelper
import com.mobile.cleaner.speed.booster.android.master.R
import com.mobile.cleaner.speed.booster.android.master.databinding.DialogFeedbackBinding
import com.mobile.cleaner.speed.booster.android.master.meta.CleanApp

class FeedbackDialog(context: Context) : BaseBindingDialog<DialogFeedbackBinding>(context) {
    override fun getLayoutId() = R.layout.dialog_feedback

    private fun copyToClipboard(email: String) {
        // The clipboard service comes from the application object, while the toast uses the
        // dialog's own context.
        val clipboard = CleanApp.get().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("", email)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(context, "Copy successful!", Toast.LENGTH_SHORT).show()
    }

    // Opens a feedback mail when possible, otherwise copies the address
    private fun copyEmail() {
        val email = CleanApp.get().getString(R.string.email)
        if (FeedbackHelper.hasEmailClient(email, "")) {
            FeedbackHelper.sendFeedbackEmail(email, "")
        } else copyToClipboard(email)
    }

    override fun createBinding(): DialogFeedbackBinding {
        val rootView = View.inflate(context, getLayoutId(), null)
        return DialogFeedbackBinding.bind(rootView)
    }

    override fun initViews() {
        // The size is fixed at 272 by 280 dp and passed through dpToPx.
        setRootSize(dpToPx(272f), dpToPx(280f))
        binding.closeBtn.setOnClickListener {
            dismiss()
        }
        binding.verityBtn.setOnClickListener {
            // The mail or clipboard handoff starts first, and the dialog closes in either case.
            copyEmail()
            dismiss()
        }
    }
}
