package ads.display.render;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.mobile.cleaner.speed.booster.android.master.lib.some.ama.NativeAdContainer;
import com.mopub.nativeads.NativeAd;

import app.helper.AdSession;

/**
 * Shows a loaded MoPub native ad in a host's container, through the renderer registered for it,
 * as AdMostAdLoader and MaxAdLoader do for theirs. Not app.ad.settings.NativeAdController.
 */
public class NativeAdController implements NativeAdCache.AdDisplay {

    public NativeAd nativeAd;

    public NativeAdController(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    public void show(Context context, NativeAdContainer container) {
        // The container stays valid for the configured duration, if any.
        long validDuration = AdSession.getValidDuration();
        if (validDuration > 0) {
            container.setValidTimeStamp(System.currentTimeMillis() + validDuration);
        }
        View adView = nativeAd.createAdView(context, container);
        nativeAd.renderAdView(adView);
        adView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        container.removeAllViews();
        container.addView(adView);
    }
}
