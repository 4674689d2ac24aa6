// Stand-in for the AdMost SDK (admost.sdk), not rebuilt: initialisation reports done.
package admost.sdk.base;

import android.os.Handler;
import android.os.Looper;

import admost.sdk.listener.AdMostInitListener;

public class AdMost {
    private static final AdMost instance = new AdMost();

    public static AdMost getInstance() {
        return instance;
    }

    public void init(AdMostConfiguration configuration, final AdMostInitListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() {
                listener.onInitCompleted();
            }
        });
    }
}
