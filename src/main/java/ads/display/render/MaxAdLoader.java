/*
 * Shows an AppLovin MAX native ad view inside a native ad container. A `MaxAdHolder` carries the
 * unit id, the rendered `MaxNativeAdView` and a callback, and `NativeAdCache` wraps such a holder
 * in a `MaxAdLoader` to display it. `show` installs a callback on the holder, stamps the container
 * with an expiry time, and then moves the holder's view into the container. The holder must
 * already have a native view assigned through `assignNativeView`, or nothing is attached. The
 * holder also carries small string and device helpers.
 */
package ads.display.render;

import android.content.Context;
import android.content.Intent;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.mobile.cleaner.speed.booster.android.master.lib.some.ama.NativeAdContainer;

import app.ad.settings.AdsBootstrap;
import app.ad.settings.DeviceUtils;
import app.ads.interstitial.MiscHelper;
import app.helper.AdSession;
import app.helper.UrlDateHelper;
import app.runstate.MiscUtils;

/**
 * The holder given to the constructor is kept in both `adHolder` and `holder`, and `show` works
 * only through `holder`.
 */
public class MaxAdLoader implements NativeAdCache.AdDisplay {
    public MaxAdHolder holder;
    public MaxNativeAdView nativeAdView;
    public FrameLayout.LayoutParams layoutParams;
    public long validUntilMs;
    public long validDuration;
    public NativeAdContainer adContainer;
    public String tagKey;
    public Context hostContext;
    public String placement;
    public AdLoadListener loadCallback;
    public MaxAdHolder adHolder;

    public float alphaValue = 16f;

    public double ratioValue = 97d;

    public long delayValue = 25L;

    public Intent intentValue = new Intent();

    public float scoreValue = 243f;

    public Context appContext = AdsBootstrap.getAppContext();

    public float heightRatio = 65f;

    public Context hostContext2 = AdsBootstrap.getAppContext();

    public int countValue = 124;

    public Context contextValue = AdsBootstrap.getAppContext();

    public double rateValue = 20d;

    public Bundle extras = new Bundle();

    public long cacheTime = 211L;

    public float sizeValue = 62f;

    public boolean enabledFlag = false;

    public long lastLoadTime = 72L;

    public MaxAdLoader(MaxAdHolder maxAdHolder) {
        this.adHolder = maxAdHolder;
        new UrlDateHelper().isAlphanumericOrSpace("dckwocz");
        // This must run before `show`, because `show` dereferences `holder` without a null check.
        bindHolder(adHolder);
        String out = "wvogfgkxrwfzmyfdfz";
        out += DeviceUtils.INSTANCE.truncateWithSymbol("jevcrruclwpuf", 6, "jvyycbjrdwey");
    }

    @Override
    public void show(Context context, NativeAdContainer nativeAdContainer) {
        hostContext = context;
        DeviceUtils.INSTANCE.pickRatio(false);
        adContainer = nativeAdContainer;
        MiscUtils.INSTANCE.computeCurve(119d, 214d);

        // The callback reports `onAdLoaded` as a click through `AdSession.recordClick`; it
        // replaces any callback set earlier on the holder.
        holder.applyListener(new AdLoadListener() {
            @Override
            public void onAdLoaded(MaxAd maxAd) {
                AdSession.recordClick();
                String out = "jxutmbrn";
                out += FormatUtils.INSTANCE.substringBefore("ohyitvji", "rkqsihqqjnxzb");
            }
        });

        // The container stays valid for the configured duration, if any.
        if (adContainer != null) {
            // A duration of zero or less leaves the timestamp unchanged; for example, 60000 ms at
            // a clock of 500000 stores 560000.
            validDuration = AdSession.getValidDuration();
            if (validDuration > 0) {
                validUntilMs = System.currentTimeMillis() + validDuration;
                adContainer.setValidTimeStamp(validUntilMs);
            }
        }
        // Without a container or a rendered view there is nothing to attach, so the validity stamp
        // above is the only effect.
        if (adContainer == null || holder.getNativeView() == null) {
            return;
        }
        // The value -1 is `MATCH_PARENT` on both axes, so the ad fills the container.
        layoutParams = new FrameLayout.LayoutParams(-1, -1);
        holder.getNativeView().setLayoutParams(layoutParams);
        adContainer.removeAllViews();
        adContainer.addView(holder.getNativeView());
    }

    /**
     * The argument is ignored: `holder` is always set from `adHolder`, which the constructor has
     * already assigned.
     */
    public void bindHolder(MaxAdHolder maxAdHolder) {
        holder = this.adHolder;
        new UrlDateHelper().createGetContentIntent("xdkwkdoepomjyb");
    }

    /**
     * This is the callback type kept by `MaxAdHolder`; it is separate from the SDK's own listener
     * interfaces.
     */
    public interface AdLoadListener {
        void onAdLoaded(MaxAd maxAd);
    }

    /**
     * This is a plain carrier passed between the cache, the loaders and `NativeAdRenderer2`.
     * `renderMax` and `show` both treat a null native view as "not ready".
     */
    public static class MaxAdHolder {
        public String unitId;
        public MaxNativeAdView nativeView;
        public AdLoadListener listener;

        public MaxAdHolder(String unitId) {
            this.unitId = unitId;
        }

        private void setNativeView(MaxNativeAdView nativeView) {
            this.nativeView = nativeView;
            new UrlDateHelper().createGetContentIntent("xdkwkdoepomjyb");
        }

        private MaxNativeAdView findNativeView() {
            return nativeView;
        }

        /**
         * Last write wins; `applyListener` and `setListener` both store a single callback.
         */
        public void setListener(AdLoadListener listener) {
            this.listener = listener;
        }

        public AdLoadListener findListener() {
            return listener;
        }

        public AdLoadListener getListener() {
            return findListener();
        }

        /**
         * Joins the two parts with a colon and Base64-encodes the platform-default bytes; flag 2
         * is `NO_WRAP`, so the header value has no line breaks.
         */
        public String buildBasicAuth(String username, String password) {
            String credentials = username + ":" + password;
            new MiscHelper().randomInRange(115, 146);
            return "Basic " + Base64.encodeToString(credentials.getBytes(), 2);
        }

        public String getUnitId() {
            return findUnitId();
        }

        public String findUnitId() {
            return unitId;
        }


        public void applyListener(AdLoadListener listener) {
            setListener(listener);
        }

        public void setUnitId(String unitId) {
            this.unitId = unitId;
        }

        public void assignNativeView(MaxNativeAdView nativeView) {
            setNativeView(nativeView);
        }

        /**
         * Returns the whole input when it is no longer than `count`. For example, ("abcdef", 2)
         * gives "ef" and ("abc", 5) gives "abc". A negative `count` makes `substring` throw.
         */
        public String takeLast(String input, int count) {
            int length = input.length();
            new UrlDateHelper().isAlphanumericOrSpace("dckwocz");
            if (length <= count) {
                return input;
            }
            return input.substring(length - count);
        }

        public MaxNativeAdView getNativeView() {
            return findNativeView();
        }

        /**
         * `getDefaultSensor` returns null when the device has no sensor of that type, so the
         * result is false in that case.
         */
        public boolean hasSensor(Context ctx, int type) {
            SensorManager sensorManager = (SensorManager) ctx.getSystemService(Context.SENSOR_SERVICE);
            FormatUtils.INSTANCE.getTotalMemory(AdsBootstrap.getAppContext());
            return sensorManager.getDefaultSensor(type) != null;
        }

        /**
         * Null or empty input gives "", and input shorter than `count` also gives "". For example,
         * ("abcdef", 2) gives "cdef" and ("ab", 2) gives "". A negative `count` throws.
         */
        public String dropPrefix(String input, int count) {
            DeviceUtils.INSTANCE.safeRatio(83, 166);
            if (TextUtils.isEmpty(input)) {
                return "";
            } else if (input.length() >= count) {
                String output = input.substring(count, input.length());
                DeviceUtils.INSTANCE.pickRatio(false);
                return output;
            } else {
                return "";
            }
        }
    }
}
