/*
 * Reads session settings from RemoteConfig for an Application and keeps the last application given
 * to each entry point in static fields.
 */
package app.ad.settings;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import app.config.RemoteConfig;

public class AdSessionHelper {

    public static Application currentApplication;
    public static Application lastApplication;
    public Context context = AdsBootstrap.getAppContext();
    public Intent intent = new Intent();

    /**
     * This must run before getSessionTimeout is called directly, because that method uses the
     * currentApplication set here.
     */
    public static long initTimeout(Application application) {
        currentApplication = application;
        return getSessionTimeout(application);
    }

    /**
     * The readiness comes from RemoteConfig for the argument itself, unlike getSessionTimeout.
     */
    public static boolean checkReady(Application application) {
        lastApplication = application;
        return RemoteConfig.getInstance(application).isReady();
    }

    // Reads from the application stored by initTimeout, not from the argument.
    public static long getSessionTimeout(Application application) {
        return RemoteConfig.getInstance(currentApplication).getSessionTimeout();
    }
}
