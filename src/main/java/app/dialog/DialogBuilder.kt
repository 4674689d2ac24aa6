package app.dialog

import android.app.Activity
import android.app.Dialog
import app.scan.callback.CancelableTask

/**
 * Collects what a two-button dialog shows and builds it: style 2 gives the TopBottomDialog with
 * stacked buttons, any other style the LeftRightDialog.
 */
class DialogBuilder {
    var style = 0
        private set
    var title = ""
        private set
    var message = ""
        private set
    var positiveText = ""
        private set
    var negativeText = ""
        private set
    val width = 0
    var height = 0
        private set
    val iconRes = 0
    var dimAmount = 0
        private set
    var callback: CancelableTask? = null
        private set

    fun setStyle(style: Int) = apply { this.style = style }

    fun setTitle(title: String) = apply { this.title = title }

    fun setMessage(message: String) = apply { this.message = message }

    fun setPositiveText(text: String) = apply { positiveText = text }

    fun setNegativeText(text: String) = apply { negativeText = text }

    fun setHeight(height: Int) = apply { this.height = height }

    fun setDimAmount(dimAmount: Int) = apply { this.dimAmount = dimAmount }

    fun setCallback(callback: CancelableTask) = apply { this.callback = callback }

    fun create(activity: Activity): Dialog =
        if (style == 2) TopBottomDialog(activity, this) else LeftRightDialog(activity, this)
}
