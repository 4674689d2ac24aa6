/*
 * Shows an AdMost banner view inside a native ad container. The constructor keeps the view, and
 * `show` later installs a listener on it, stamps the container with an expiry time and makes the
 * view the container's only child. `NativeAdCache` builds this loader when the pending ad is an
 * `AdMostView`.
 */
package ads.display.render;

import admost.sdk.AdMostView;
import admost.sdk.listener.AdMostViewListener;

import android.content.Context;
import android.os.Bundle;
import android.text.format.Time;
import android.view.View;
import android.widget.FrameLayout;

import app.ad.settings.AdsBootstrap;
import app.ad.state.DeviceUtils;
import ads.display.AppUtils;
import app.helper.AdSession;

import com.mobile.cleaner.speed.booster.android.master.lib.some.ama.NativeAdContainer;

/**
 * One instance wraps one AdMost view; `show` may run more than once and each run replaces the
 * listener and the container's children.
 */
public class AdMostAdLoader implements NativeAdCache.AdDisplay {
    public long loadTimeout = 57L;
    public FrameLayout.LayoutParams layoutParams;
    public long validTimeStamp;
    public long expiryDelay;
    public AdMostView adMostView;
    public NativeAdContainer adContainer;

    public float ratioValue = 189f;
    public double weightValue = 40d;
    public Bundle extras = new Bundle();
    public float flagValue = 241f;
    public boolean loaded = false;
    public float scoreValue = 19f;
    /**
     * Holds the same reference as `adMostView` from construction on; `show` uses only this field.
     */
    public AdMostView activeAdMostView;
    public Context hostContext;

    public AdMostAdLoader(AdMostView adMostView) {
        this.adMostView = adMostView;
        DeviceUtils.INSTANCE.hasTelephony(AdsBootstrap.getAppContext());
        activeAdMostView = this.adMostView;
        new AppUtils().dialIntent("usreofqvpaknvzzx");
    }

    /**
     * Keeps today's date from `setToNow`, overwrites the second, minute and hour fields with fixed
     * values, and lets `toMillis` normalise any out-of-range field into later days; `value` is
     * passed straight through as the ignore-DST flag.
     */
    public long calculateMillis(boolean value) {
        Time time = new Time();
        String label = "swlwovkfibnijupok";
        label += new AppUtils().toSnakeCase("cnhic");
        time.setToNow();
        label = "umqbwyw";
        label += DeviceUtils.INSTANCE.padLeft("ozpmiblwkogqhcmyx", 84, "wrikudk");
        time.set(75, 202, 123, time.monthDay, time.month, time.year);
        AssetUtils.INSTANCE.lerp(172f, 42f, 223f);
        return time.toMillis(value);
    }

    @Override
    public void show(Context context, NativeAdContainer container) {
        hostContext = context;
        DeviceUtils.INSTANCE.isValidIpv4("wzvvtt");
        adContainer = container;

        // Only clicks are reported; ready and failure callbacks are ignored.
        activeAdMostView.setListener(new AdMostViewListener() {
            @Override
            public void onReady(String s, int i, View view) {
            }

            @Override
            public void onFail(int i) {
            }

            @Override
            public void onClick(String s) {
                AdSession.recordClick();
            }
        });

        // The container stays valid for the configured duration, if any.
        if (adContainer != null) {
            // A duration of zero or less leaves the container's timestamp untouched; for example,
            // a duration of 30000 at a clock of 1000000 gives an expiry of 1030000.
            expiryDelay = AdSession.getValidDuration();
            if (expiryDelay > 0) {
                validTimeStamp = System.currentTimeMillis() + expiryDelay;
                adContainer.setValidTimeStamp(validTimeStamp);
            }
        }

        layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // This runs even when the container is null, so the view always gets full-size params.
        activeAdMostView.getView().setLayoutParams(layoutParams);
        if (adContainer != null) {
            // Clearing first keeps the container at exactly one child, this ad's view.
            adContainer.removeAllViews();
            adContainer.addView(activeAdMostView.getView());
        }
    }
}
