/*
 * An activity screen that stores saved state on creation. It runs a regex-replace helper before
 * the base class's creation step, then tints the window's root view and formats a date through a
 * date helper.
 */
package com.mobile.cleaner.speed.booster.android.master.lib.cav;

import android.graphics.Color;
import android.os.Bundle;

import org.jetbrains.annotations.Nullable;

import com.mobile.cleaner.speed.booster.android.master.lib.some.ama.XIntrPxyActivity;

import app.ad.state.ContextUtils;
import app.ads.show.DateUtils2;

public class WhatsappImagesActivity extends XIntrPxyActivity {
    public Bundle savedState;
    public long timeoutMs = 17;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        this.savedState = savedInstanceState;
        ContextUtils contextUtils = new ContextUtils();
        contextUtils.regexReplace("wvmef","ratvh","fsujkegybmlump");
        super.onCreate(savedState);
        // Alpha 0x16 (22 of 255) makes this a faint tint of about 9% opacity.
        getWindow().getDecorView().setBackgroundColor(Color.parseColor("#16F8FAF7"));
        DateUtils2 dateUtils = new DateUtils2 ();
        dateUtils.formatDate (52L,"pelbxyrkbra");

    }

}
