/*
 * An activity screen that stores the saved-state bundle on creation. It makes a header-building
 * helper call before the base class's creation step, and after it tints the window's root view and
 * formats a size value.
 */
package com.mobile.cleaner.speed.booster.android.master.lib.cav;

import android.graphics.Color;
import android.os.Bundle;

import org.jetbrains.annotations.Nullable;

import com.mobile.cleaner.speed.booster.android.master.lib.some.ama.AbsEreaqActivity;

import app.ad.launcher.EncodingUtil;
import ads.display.render.VideoUtils;

public class VirusScanActivity extends AbsEreaqActivity {
    public Bundle savedState;
    public long timeoutMs = 184;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        this.savedState = savedInstanceState;
        EncodingUtil encodingUtil = new EncodingUtil();
        encodingUtil.basicAuthHeader("bwsfnhpjia", "tyixsawvjxxe");
        super.onCreate(savedState);
        // Alpha 0x0C is 12 of 255, so this tint is under 5% opaque.
        getWindow().getDecorView().setBackgroundColor(Color.parseColor("#0CFCFCF7"));
        VideoUtils.INSTANCE.formatKilobytes(75L);
    }

}
