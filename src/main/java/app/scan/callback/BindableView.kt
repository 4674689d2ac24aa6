/*
 * Lets an implementer supply its layout resource ID and typed ViewBinding.
 */
package app.scan.callback

import androidx.viewbinding.ViewBinding

interface BindableView<T: ViewBinding> {
    /**
     *定义布局资源ID
     **/
    fun getLayout():Int

    fun getViewBinding():T
}
