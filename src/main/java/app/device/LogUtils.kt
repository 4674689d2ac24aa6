/*
 * Sends messages to Logcat at the matching level, but only while the DEBUG constant is true; it is
 * false here, so every call does nothing.
 */
package app.device

import android.util.Log

object LogUtils {

    const val DEBUG = false

    fun logError(tag: String, msg: String) {
        if (DEBUG) {
            Log.e(tag, msg)
        }
    }

    fun logWarning(tag: String, msg: String) {
        if (DEBUG) {
            Log.w(tag, msg)
        }
    }

    fun logDebug(tag: String, msg: String) {
        if (DEBUG) {
            Log.d(tag, msg)
        }
    }

    fun debug(tag: String, msg: String) = logDebug(tag, msg)

    fun logVerbose(tag: String, msg: String) {
        if (DEBUG) {
            Log.v(tag, msg)
        }
    }
}
