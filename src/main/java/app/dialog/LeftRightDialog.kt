/*
 * Builds a two-button confirm dialog from a DialogBuilder. bindViews lays the builder's texts and
 * backgrounds over the layout defaults, and initViews connects both buttons to the builder's
 * optional callback. Each button calls the callback before dismiss, so the callback runs while the
 * dialog is still showing.
 */
package app.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import app.feedback.BaseBindingDialog
import com.mobile.cleaner.speed.booster.android.master.R
import com.mobile.cleaner.speed.booster.android.master.databinding.DialogLeftRightBinding

class LeftRightDialog(context: Context, val builder: DialogBuilder) :
    BaseBindingDialog<DialogLeftRightBinding>(context) {
    override fun getLayoutId() = R.layout.dialog_left_right

    override fun createBinding(): DialogLeftRightBinding {
        val rootView = View.inflate(context, getLayoutId(), null)
        return DialogLeftRightBinding.bind(rootView)
    }

    /**
     * TextUtils.isEmpty treats null and empty as unset, which keeps the layout's text.
     * positiveText labels cancelBtn and negativeText labels verifyBtn.
     */
    private fun bindViews() {
        if (!TextUtils.isEmpty(builder.title)) {
            binding.titleTv.text = builder.title
        }
        if (!TextUtils.isEmpty(builder.message)) {
            binding.tipsTv.text = builder.message
        }
        if (!TextUtils.isEmpty(builder.positiveText)) {
            binding.cancelBtn.text = builder.positiveText
        }
        if (!TextUtils.isEmpty(builder.negativeText)) {
            binding.verifyBtn.text = builder.negativeText
        }
        // Here width and height are not sizes: any nonzero value is used as a background resource
        // ID for the cancel and verify buttons.
        if (builder.width != 0) {
            binding.cancelBtn.setBackgroundResource(builder.width)
        }
        if (builder.height != 0) {
            binding.verifyBtn.setBackgroundResource(builder.height)
        }
    }

    override fun initViews() {
        bindViews()
        binding.cancelBtn.setOnClickListener {
            builder.callback?.onCancel()
            dismiss()
        }
        binding.verifyBtn.setOnClickListener {
            builder.callback?.onStart()
            dismiss()
        }
        // A positive dimAmount is truncated and used as the height in raw pixels with no dp
        // conversion, so 450.7 becomes 450 px. Zero or less falls back to 200 dp.
        if (builder.dimAmount > 0) {
            setRootSize(dpToPx(272f), builder.dimAmount.toInt())
        } else {
            setRootSize(dpToPx(272f), dpToPx(200f))
        }
        if (builder.width != 0) {
            binding.cancelBtn.setBackgroundResource(builder.width)
        }
        if (builder.height != 0) {
            binding.verifyBtn.setBackgroundResource(builder.height)
        }

    }

}
