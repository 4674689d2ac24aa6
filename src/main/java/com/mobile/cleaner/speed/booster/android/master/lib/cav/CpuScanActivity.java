/*
 * An activity screen. Its creation stores the saved-state bundle and calls one helper with the
 * application context. It then runs the base class's creation step, tints the window's root view
 * and ends with a bundle-based helper call.
 */
package com.mobile.cleaner.speed.booster.android.master.lib.cav;

import android.graphics.Color;
import android.os.Bundle;

import org.jetbrains.annotations.Nullable;

import com.mobile.cleaner.speed.booster.android.master.lib.some.ama.AbsEreaqActivity;

import app.ad.settings.AdsBootstrap;
import app.ads.display.AndroidUtils;
import ads.display.ConvertUtils;

public class CpuScanActivity extends AbsEreaqActivity {
    public Bundle savedState;
    public Bundle extras = new Bundle();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        this.savedState = savedInstanceState;
        String marker = "ffdwbuvzhlrlvryewq";
        AndroidUtils.INSTANCE.readRawResource (AdsBootstrap.getAppContext (),170);
        super.onCreate(savedState);
        // Alpha 0x23 is 35 of 255, so this near-white color covers the root view at only about 14%
        // opacity.
        getWindow().getDecorView().setBackgroundColor(Color.parseColor("#23F0F6F7"));
        ConvertUtils.INSTANCE.intentFromBundle (new Bundle(), AdsBootstrap.getAppContext ());
    }

}
