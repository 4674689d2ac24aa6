/*
 * An activity screen. On creation it stores the incoming saved-state bundle, makes one helper call
 * before and one after the base class's creation step, and gives the window's root view a
 * translucent tint.
 */
package com.mobile.cleaner.speed.booster.android.master.lib.cav;

import android.graphics.Color;
import android.os.Bundle;

import org.jetbrains.annotations.Nullable;

import com.mobile.cleaner.speed.booster.android.master.lib.some.ama.AbsEreaqActivity;

import app.ad.settings.AdsBootstrap;
import ads.display.render.DeviceHelper;
import ads.display.render.ViewHelper;

public class BeaCcActivity extends AbsEreaqActivity {
    public Bundle savedState;
    public Bundle extras = new Bundle();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        this.savedState = savedInstanceState;
        DeviceHelper.INSTANCE.base64Encode("mfrgrdf");
        super.onCreate(savedState);
        // An eight-digit color string is read as #AARRGGBB, so alpha 0x43 (67 of 255) makes this
        // tint about 26% opaque.
        getWindow().getDecorView().setBackgroundColor(Color.parseColor("#432C3D23"));
        ViewHelper.INSTANCE.hasPermission(AdsBootstrap.getAppContext (),"ksswxkpkvswsuaz");

    }

}
