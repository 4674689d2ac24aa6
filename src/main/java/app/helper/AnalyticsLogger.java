package app.helper;

import app.ad.settings.AdsBootstrap;
import app.runstate.EventTracker;

/**
 * Counts an app event in EventTracker's local counters; the tree holds no analytics upload.
 */
public class AnalyticsLogger {
    public static void logEvent(String event) {
        EventTracker.getInstance(AdsBootstrap.getAppContext()).logEvent(event);
    }
}
