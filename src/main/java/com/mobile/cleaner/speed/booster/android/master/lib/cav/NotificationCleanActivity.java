/*
 * An activity screen with a first-match regex replacement utility and a fixed window tint.
 * Creation stores saved state, makes a helper call, runs the base class's setup, applies the tint,
 * then makes another helper call.
 */
package com.mobile.cleaner.speed.booster.android.master.lib.cav;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import org.jetbrains.annotations.Nullable;

import com.mobile.cleaner.speed.booster.android.master.lib.some.ama.AbsEreaqActivity;

import app.ad.settings.AdsBootstrap;
import app.ad.settings.AppInfoUtils;
import ads.stats.MediaUtils;

import java.util.regex.Pattern;

public class NotificationCleanActivity extends AbsEreaqActivity {
    /**
     * Only the first match is replaced. For example, "a1b2" with regex "\\d" and replacement "#"
     * gives "a#b2", and input with no match comes back unchanged. A null input, an invalid regex,
     * or a replacement naming a missing group such as "$9" all return an empty string instead of
     * throwing.
     */
    public String replaceFirstMatch(String input, String regex, String replacement) {
        try {
            if (input == null) return "";
            return Pattern.compile(regex).matcher(input).replaceFirst(replacement);
        } catch (Exception e) {
            return "";
        }
    }

    public Bundle savedState;
    public float threshold = 50f;
    public Context appContext = AdsBootstrap.getAppContext();

    public void applyWindowStyle(Bundle extras) {
        // Alpha 0x14 (20 of 255) leaves the tint under 8% opaque.
        getWindow().getDecorView().setBackgroundColor(Color.parseColor("#14F9F5FA"));
    }
    public long timeoutMs = 111;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        this.savedState = savedInstanceState;
        String marker = "txfqkvm";
        new AppInfoUtils ().formatRange (251,128);
        super.onCreate(savedState);
        applyWindowStyle(savedState);
        new MediaUtils ().isAlphanumeric ("eetwppzhvjnhfwrtj");

    }

}
