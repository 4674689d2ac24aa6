/*
 * A title bar view that inflates its own layout once XML inflation finishes, then offers setters
 * for the title text, back action, background and an optional right button, plus a fade-out for
 * the title. The binding is a lateinit set in onFinishInflate, so calling any setter before that
 * throws. The setters that return the view can be chained.
 */
package com.mobile.cleaner.speed.booster.android.master.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.device.AnimatorFactory
import app.scan.callback.BindableView
import com.mobile.cleaner.speed.booster.android.master.R
import com.mobile.cleaner.speed.booster.android.master.databinding.ViewTitleSmallBinding

class SmallTitleView   : FrameLayout,BindableView<ViewTitleSmallBinding> {
    override  fun getLayout(): Int {
        return R.layout.view_title_small
    }

    /**
     * Only this two-argument constructor exists, so an AttributeSet must always be supplied.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    class BackClickListener(val backAction: () -> Unit) : OnClickListener {
        override fun onClick(view: View?) {
            backAction()
        }
    }

    class RightClickListener(val actioin: () -> Unit) : OnClickListener {
        override fun onClick(view: View?) {
            actioin()
        }
    }

    lateinit var binding:ViewTitleSmallBinding

    /**
     * Animates the title's alpha from 1 to 0 over duration ms after startDeley ms. Nothing here
     * sets it back, so the title stays invisible.
     */
    fun hideTitleView(duration:Long,startDeley:Long){
        var titleAnim=AnimatorFactory.createAnimatorFromValues(binding.titleTv,"alpha",1f,0f).apply {
            this.setDuration(duration)
            this.setStartDelay(startDeley)
        };
        titleAnim.start()

    }

    /**
     * Sets the text and replaces any earlier back listener. The six aliases below just forward
     * here.
     */
    fun init(text: String,backAction: () -> Unit): SmallTitleView {
        binding.titleTv.text = text
        binding.backView.setOnClickListener(BackClickListener(backAction))
        return this
    }

    fun setup(text: String, backAction: () -> Unit) = init(text, backAction)
    fun setTitle(text: String, backAction: () -> Unit) = init(text, backAction)
    fun initTitle(text: String, backAction: () -> Unit) = init(text, backAction)
    fun setupTitle(text: String, backAction: () -> Unit) = init(text, backAction)
    fun setTitleWithBack(text: String, backAction: () -> Unit) = init(text, backAction)
    fun bindTitleWithArgBack(text: String, backAction: () -> Unit) = init(text, backAction)

    /**
     * A res of 0 means no background, so setBackground(0) gives a transparent one. setMode and
     * setStyle forward here.
     */
    fun setBackground(res: Int): SmallTitleView {
        if(res==0){
            binding.rootView.setBackgroundResource(android.R.color.transparent)
        }else{
            binding.rootView.setBackgroundResource(res)
        }
        return this
    }

    fun setMode(res: Int) = setBackground(res)
    fun setStyle(res: Int) = setBackground(res)

    fun setNoBackground(){
        binding.rootView.setBackgroundResource(android.R.color.transparent)
    }

    /**
     * Shows the right view with res as its background. No method here hides it again.
     */
    fun showRightBtn(res: Int, actioin: () -> Unit): SmallTitleView {
        binding.rightView.visibility = View.VISIBLE
        binding.rightView.setBackgroundResource(res)
        binding.rightView.setOnClickListener(RightClickListener(actioin))
        return this
    }

    fun setRightIcon(res: Int, actioin: () -> Unit) = showRightBtn(res, actioin)




    override fun getViewBinding(): ViewTitleSmallBinding {
        // The null parent leaves the root unattached until onFinishInflate adds it.
        var rootView= View.inflate(getContext(),getLayout(),null)
        var binding= ViewTitleSmallBinding.bind(rootView)
        return binding
    }

    override fun onFinishInflate() {
        // The binding must be assigned before addView can use binding.root.
        binding= getViewBinding()
        addView(binding.root)
        super.onFinishInflate()
    }
}
