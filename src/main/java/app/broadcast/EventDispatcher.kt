/*
 * Routes broadcast actions to in-process listeners. register and unregister keep a map from each
 * action string to the EventReceiver objects interested in it, and dispatchEvent calls each
 * listener for one action in registration order. registerGlobalReceiver separately attaches a
 * GlobalReceiver to the application context for the actions in allActions.
 */
package app.broadcast

import android.content.IntentFilter
import app.device.LogUtils
import com.mobile.cleaner.speed.booster.android.master.event.GlobalReceiver
import com.mobile.cleaner.speed.booster.android.master.meta.CleanApp

object EventDispatcher {

    const val junkCleanFinishAction = "action_junk_clean_finish"
    const val packageRemovedAction = "android.intent.action.PACKAGE_REMOVED"
    const val updateTimeWidgetAction = "action_update_time_widget"
    const val refreshAlwaysAction = "action_refresh_always"
    const val powerConnectedAction = "android.intent.action.ACTION_POWER_CONNECTED"
    const val screenOffAction = "android.intent.action.SCREEN_OFF"
    const val screenOnAction = "android.intent.action.SCREEN_ON"
    const val ACTION_SCAN_JUNK_FINISH_NAME = "action_scan_junk_finish"
    const val scanJunkTimeoutAction = "action_scan_junk_timeout"

    /**
     * Lists keep registration order and allow duplicates, so a receiver registered twice for one
     * action is called twice.
     */
    private val eventMap = HashMap<String, MutableList<EventReceiver>>()

    /**
     * Actions added to the first filter; updateTimeWidgetAction is not among them, so that filter
     * does not match it.
     */
    private val allActions =
        listOf(ACTION_SCAN_JUNK_FINISH_NAME, scanJunkTimeoutAction, junkCleanFinishAction, packageRemovedAction,
            refreshAlwaysAction, powerConnectedAction, screenOffAction, screenOnAction)

    fun registerGlobalReceiver() {

        val receiver = GlobalReceiver()
        val filter = IntentFilter()

        for (action in allActions)
            filter.addAction(action)

        // The same receiver instance is registered under both filters.
        CleanApp.getInstance().registerReceiver(receiver, filter)
        // PACKAGE_REMOVED carries a package: URI, which only a filter with that data scheme matches.
        CleanApp.getInstance().registerReceiver(receiver,
            IntentFilter(packageRemovedAction).apply { addDataScheme("package") })

    }


    fun dispatchEvent(action: String) {
        // An action that nobody registered for does nothing.
        val list = eventMap[action] ?: return

        LogUtils.logDebug("testreceiver", "list size:" + list.size)

        list.forEach { it.onReceiveEvent(action) }
    }

    fun register(receiver: EventReceiver, vararg actions: String) {
        for (action in actions) {
            val list = eventMap[action] ?: mutableListOf()
            list.add(receiver)
            // Stores the list for a key seen for the first time; for an existing key it puts back
            // the same list.
            eventMap.put(action, list)
        }
    }

    fun unregister(receiver: EventReceiver) {
        val keys = eventMap.keys
        for (key in keys) {
            val list = eventMap[key] ?: continue
            if (list.contains(receiver)) {
                // remove drops only the first occurrence, and an emptied list stays in the map
                // under its key.
                list.remove(receiver)
            }

            eventMap.put(key, list)
        }
    }

}
