/*
 * An activity screen that stores the saved-state bundle, lets its base class perform creation,
 * then applies a fixed faint tint to the window's root view.
 */
package com.mobile.cleaner.speed.booster.android.master.lib.cav;

import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.mobile.cleaner.speed.booster.android.master.lib.aac.ContentWxyActivity;

public class WhiteListActivity extends ContentWxyActivity {
    public Bundle savedState;
    public boolean enabled = false;
    public Bundle extras = new Bundle();

    /**
     * The bundle parameter is not read. Alpha 0x0F (15 of 255) keeps the color about 6% opaque.
     */
    public void applyWindowStyle(Bundle extras) {
        getWindow().getDecorView().setBackgroundColor(Color.parseColor("#0FF7F0F6"));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        this.savedState = savedInstanceState;super.onCreate(savedInstanceState);
        applyWindowStyle(savedState);

    }

}
