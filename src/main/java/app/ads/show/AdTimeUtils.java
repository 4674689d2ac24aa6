/*
 * Static helpers that read the ad interval and the last recorded show time from AppRunTracker, and
 * an enabled flag from ReferrerTracker's isOrganic, each using the context held by AdsBootstrap.
 */
package app.ads.show;

import app.ad.settings.AdsBootstrap;
import app.runstate.AppRunTracker;
import app.runstate.ReferrerTracker;

public class AdTimeUtils {

    public static  long getAdInterval() {
        return AppRunTracker.getInstance(AdsBootstrap.getAppContext()).getAltShowTimeSync();
    }


    public static  long getLastShowTime() {
        return readLastShowTime();
    }

    /**
     * isAdEnabled and isTotalCheckPassed always give the same result.
     */
    public static boolean isAdEnabled() {
        return isTotalCheckPassed();
    }

    public static  boolean isTotalCheckPassed() {
        return ReferrerTracker.getInstance(AdsBootstrap.getAppContext()).isOrganic();
    }

    public static  long readLastShowTime() {
        return AppRunTracker.getInstance(AdsBootstrap.getAppContext()).getShowTimeSync();
    }
}
