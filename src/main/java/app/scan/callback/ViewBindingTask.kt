/*
 * Three hooks with no defaults; onBind receives a Context and the typed ViewBinding T.
 */
package app.scan.callback

import android.content.Context
import androidx.viewbinding.ViewBinding

interface ViewBindingTask<T:ViewBinding> {
    fun onPrepare()

    /**
     * @param binding View绑定
     **/
    fun onBind(context: Context, binding:T)


    fun onRelease()
}
