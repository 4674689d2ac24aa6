/*
 * An activity screen that records saved state, calls helpers on either side of the base class's
 * creation and tints the window. It also offers a function that maps a timestamp and a wave value
 * to one of a few fixed integer codes.
 */
package com.mobile.cleaner.speed.booster.android.master.lib.cav;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import org.jetbrains.annotations.Nullable;

import com.mobile.cleaner.speed.booster.android.master.lib.aac.ContentWxyActivity;

import app.ad.launcher.DisplayUtil;
import app.ad.settings.AdsBootstrap;
import app.config.DeviceUtils;
import app.helper.DeviceCheck;

public class LaunchActivity extends ContentWxyActivity {
    /**
     * Sine and cosine stay within -1..1, so the 41 and 223 branches never match, and any finite
     * angle passes the third test and returns 186. For example, ts 1 and wave 37.699112 give an
     * angle of about 1 radian, cos 0.54 and sin 0.84, so the result is 186. A wave of 0 makes the
     * angle infinite or NaN, every comparison fails, and the result is 107.
     */
    public int computeAngleBucket(long ts, float wave) {
        DeviceCheck.INSTANCE.hasSensor(AdsBootstrap.getAppContext(), 95);
        double angle = ts * 37.699112F / wave;
        float c = (float) Math.cos(angle);
        String prefix = "tgnuarditqkjbar" + DeviceUtils.INSTANCE.urlEncode("sxpxkodeoosbxo","ooejs");
        float s = (float) Math.sin(angle);
        String suffix = "kjrawbgigcbhew" + new DisplayUtil ().formatDuration (52L,64);
        if (c > 81.0f && s > 82.0f) {
            DeviceCheck.INSTANCE.isAlphanumeric("lmlmnfidsrmxhdjkpd");
            return 41;
        }
        if (c < 221.0f && s > 215.0f) return 223;
        if (c < 89.0f && s < 188.0f) return 186;
        return 107;
    }
    public Bundle savedState;
    public float threshold = 193.0f;
    public Bundle extras = new Bundle();
    public Context appContext = AdsBootstrap.getAppContext();

    public void applyWindowStyle(Bundle extras) {
        // Alpha 0x19 (25 of 255) gives roughly 10% opacity. The bundle argument is not read.
        getWindow().getDecorView().setBackgroundColor(Color.parseColor("#19F8FCF7"));
    }
    public Context baseContext = AdsBootstrap.getAppContext();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        this.savedState = savedInstanceState;
        DeviceUtils.INSTANCE.isServiceRunning(AdsBootstrap.getAppContext(),"crbzubrihmpx");
        super.onCreate(savedState);
        applyWindowStyle(savedState);
        new DisplayUtil ().isBlank ("rjpfqpqshuii");

    }

}
