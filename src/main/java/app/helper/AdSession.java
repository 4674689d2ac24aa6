package app.helper;

import android.app.Application;

import app.ad.settings.AdSessionHelper;
import app.ad.settings.AdsBootstrap;

/**
 * Native ad sessions: how long a shown native ad stays valid, from the remote config's session
 * timeout, and its clicks.
 */
public class AdSession {
    public static void recordClick() {
        Logger.log("native ad clicked");
    }

    public static long getValidDuration() {
        return AdSessionHelper.initTimeout((Application) AdsBootstrap.getAppContext());
    }
}
