/*
 * Shows a fixed-size prompt. Its confirm button closes the dialog and opens WidgetActivity, while
 * the close button only dismisses.
 */
package app.dialog

import android.content.Context
import android.content.Intent
import android.view.View
import app.feedback.BaseBindingDialog
import com.mobile.cleaner.speed.booster.android.master.R
import com.mobile.cleaner.speed.booster.android.master.databinding.DialogWidgetBinding
import com.mobile.cleaner.speed.booster.android.master.ui.main.WidgetActivity

class WidgetDialog(context: Context) : BaseBindingDialog<DialogWidgetBinding>(context) {
    override fun getLayoutId() = R.layout.dialog_widget

    override fun createBinding(): DialogWidgetBinding {
        val rootView = View.inflate(context, getLayoutId(), null)
        return DialogWidgetBinding.bind(rootView)
    }

    override fun initViews() {
        setRootSize(dpToPx(272f), dpToPx(314f))
        binding.closeBtn.setOnClickListener {
            dismiss()
        }
        binding.verifyBtn.setOnClickListener {
            dismiss()
            // The dialog's context starts the activity after dismiss has been called, so the
            // dialog is already closing when the new screen appears.
            context.startActivity(Intent(context,WidgetActivity::class.java))
        }
    }
}
