/*
 * An activity screen that records the saved-state bundle, hands creation to its base class and
 * then paints the window's root view with a faint fixed tint.
 */
package com.mobile.cleaner.speed.booster.android.master.lib.cav;

import android.graphics.Color;
import android.os.Bundle;

import org.jetbrains.annotations.Nullable;

import com.mobile.cleaner.speed.booster.android.master.lib.aac.ContentWxyActivity;

public class JunkScanActivity extends ContentWxyActivity {
    public Bundle savedState;
    public Bundle extras = new Bundle();
    public Bundle pendingArgs = new Bundle();

    /**
     * The argument is not read. Alpha 0x1E (30 of 255) keeps the tint near 12% opacity.
     */
    private void applyWindowStyle(Bundle extras) {
        getWindow().getDecorView().setBackgroundColor(Color.parseColor("#1EF3FAF2"));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        this.savedState = savedInstanceState;super.onCreate(savedInstanceState);
        applyWindowStyle(savedState);

    }

}
