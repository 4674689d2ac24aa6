package app.helper;

import app.device.LogUtils;

/**
 * The ad code's log, written through LogUtils.
 */
public class Logger {
    public static void log(String message) {
        LogUtils.INSTANCE.logDebug("Ads", message);
    }
}
