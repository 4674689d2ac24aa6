/*
 * Builds a two-button dialog from a DialogBuilder, with an optional title icon. bindViews lays the
 * builder's non-empty texts and nonzero resources over the layout defaults. initViews connects the
 * buttons to the optional callback, which runs before dismiss, and then sets the root size.
 */
package app.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import app.feedback.BaseBindingDialog
import com.mobile.cleaner.speed.booster.android.master.R
import com.mobile.cleaner.speed.booster.android.master.databinding.DialogTopBottomBinding

class TopBottomDialog(
    context: Context,
    val builder: DialogBuilder,
) : BaseBindingDialog<DialogTopBottomBinding>(context) {
    override fun getLayoutId() = R.layout.dialog_top_bottom

    override fun createBinding(): DialogTopBottomBinding {
        val rootView = View.inflate(context, getLayoutId(), null)
        return DialogTopBottomBinding.bind(rootView)
    }

    /**
     * Null or empty texts keep the layout's text. positiveText goes to cancelBtn and negativeText
     * goes to verifyBtn.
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
        // width, height and iconRes are drawable resource IDs, used as the backgrounds of the
        // cancel button, the verify button and the title icon.
        if (builder.width != 0) {
            binding.cancelBtn.setBackgroundResource(builder.width)
        }
        if (builder.height != 0) {
            binding.verifyBtn.setBackgroundResource(builder.height)
        }
        if (builder.iconRes != 0) {
            binding.titleIcon.setBackgroundResource(builder.iconRes)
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
        // A positive dimAmount is truncated and used as a pixel height, so 600.9 gives 600.
        // Otherwise the height is 256 dp.
        if (builder.dimAmount > 0) {
            setRootSize(dpToPx(272f), builder.dimAmount.toInt())
        } else {
            setRootSize(dpToPx(272f), dpToPx(256f))
        }

    }

}
