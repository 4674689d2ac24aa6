// Stand-in for the AdMost SDK (admost.sdk), not rebuilt: every load reports no fill on the main thread.
package admost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import admost.sdk.listener.AdMostAdListener;

public class AdMostInterstitial {
    private AdMostAdListener listener;

    public AdMostInterstitial(Activity activity, String zoneId, AdMostAdListener listener) {
        this.listener = listener;
    }

    public void setListener(AdMostAdListener listener) {
        this.listener = listener;
    }

    public void refreshAd(boolean autoShow) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() {
                listener.onFail(AdMostView.NO_FILL);
            }
        });
    }

    public void show() {}

    public void destroy() {}
}
