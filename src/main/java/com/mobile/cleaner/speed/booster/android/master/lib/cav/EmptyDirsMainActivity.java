/*
 * An activity screen that also offers a whole-string regex check and a fixed window tint. Creation
 * stores the saved state, calls one helper, runs the base class's setup, applies the tint, then
 * makes a package-lookup helper call.
 */
package com.mobile.cleaner.speed.booster.android.master.lib.cav;

import android.graphics.Color;
import android.os.Bundle;

import org.jetbrains.annotations.Nullable;

import com.mobile.cleaner.speed.booster.android.master.lib.some.ama.XIntrPxyFinishActivity;

import app.ad.launcher.AndroidUtil;
import app.ad.settings.AdsBootstrap;
import ads.display.render.SystemHelper;
import app.libinfo.MiscUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmptyDirsMainActivity extends XIntrPxyFinishActivity {
    public Bundle savedState;
    /**
     * Returns true only when the entire input matches, as Matcher.matches() demands. For example,
     * "abc" against "b" is false but against "a.c" is true. A malformed pattern or a null argument
     * throws inside the try, and the method then returns false instead of propagating.
     */
    public boolean matchesPattern(String input, String pattern) {
        try {
            Matcher matcher = Pattern.compile(pattern).matcher(input);
            String marker = "jyurpkglwcikof" + new AndroidUtil().takeLast("okcjeyiyqtph", 2);
            return matcher.matches();
        } catch (Exception e) {
            return false;
        }
    }

    public double threshold = 200.0;
    public String label = "pniqtxavqu";

    /**
     * The bundle argument is not read. The color is fixed, and alpha 0x21 (33 of 255) keeps it
     * about 13% opaque.
     */
    public void applyWindowStyle(Bundle extras) {
        getWindow().getDecorView().setBackgroundColor(Color.parseColor("#21F7F7F7"));
    }
    public long timeoutMs = 106;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        this.savedState = savedInstanceState;
        String marker = "oddmecskdqseliy";
        MiscUtils miscUtils = new MiscUtils ();
        miscUtils.spaces (234);
        super.onCreate(savedState);
        applyWindowStyle(savedState);
        new SystemHelper ().isPackageInstalled (AdsBootstrap.getAppContext (),"kmnezakk");

    }

}
