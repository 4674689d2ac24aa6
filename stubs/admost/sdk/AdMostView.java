// Stand-in for the AdMost SDK (admost.sdk), not rebuilt: every load reports no fill on the main thread.
package admost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import admost.sdk.listener.AdMostViewListener;

public class AdMostView {
    public static final int NO_FILL = 400;
    private final Activity activity;
    private final String zoneId;
    private AdMostViewListener listener;

    public AdMostView(Activity activity, String zoneId, AdMostViewListener listener, AdMostViewBinder binder) {
        this.activity = activity;
        this.zoneId = zoneId;
        this.listener = listener;
    }

    public void setListener(AdMostViewListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() {
                listener.onFail(NO_FILL);
            }
        });
    }

    public void load(String tag) {
        load();
    }

    public View getView() {
        return new View(activity);
    }

    public String getTag() {
        return zoneId;
    }
}
