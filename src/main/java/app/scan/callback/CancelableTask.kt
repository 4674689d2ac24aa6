/*
 * Both hooks have empty defaults, so implementers override only what they need.
 */
package app.scan.callback

interface  CancelableTask{
    fun onStart(){}

    fun onCancel(){}
}
