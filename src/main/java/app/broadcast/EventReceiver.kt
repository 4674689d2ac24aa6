/*
 * Callback that EventDispatcher calls with each action the receiver registered for.
 */
package app.broadcast

interface EventReceiver {

    fun onReceiveEvent(action: String)

}
