// Stand-in for MoPub (com.mopub), not rebuilt: initialisation reports done on the main thread.
package com.mopub.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MoPub {
    public static void initializeSdk(Context context, SdkConfiguration configuration,
                                     final SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() {
                listener.onInitializationFinished();
            }
        });
    }

    /** No consent is ever given here. */
    public static boolean canCollectPersonalInformation() {
        return false;
    }
}
