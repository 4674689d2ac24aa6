/*
 * Base for dialogs whose content is a view binding built by the subclass, shown with the bt_dialog
 * style. onCreate creates the binding, makes its root the content view and only then calls
 * initViews, so binding can't be read before onCreate runs.
 */
package app.feedback

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import app.device.DimenUtils
import com.mobile.cleaner.speed.booster.android.master.R

abstract class BaseBindingDialog<T: ViewBinding> : Dialog {
    lateinit var binding: T

    abstract fun getLayoutId(): Int
    abstract fun createBinding() : T
    abstract fun initViews()


    fun dpToPx(value: Float): Int {
        return DimenUtils.dpToPx(value)
    }
    fun setRootSize(width:Int, heights:Int){
        // Replaces the root's whole layout params object, so any margins or gravity set earlier
        // are lost.
        binding.root.layoutParams = FrameLayout.LayoutParams(width,heights)
    }
    constructor(context: Context) : super(context, R.style.bt_dialog) {
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createBinding()
        setContentView(binding.root)
        initViews()


    }
}
