package com.mobile.cleaner.speed.booster.android.master.lib.some.ama;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import ads.display.render.NativeAdCache;

/**
 * Base of the activities a native ad is shown in: start opens one for the display NativeAdCache
 * holds under the tag, and onCreate shows it in a NativeAdContainer; without one it closes.
 */
public class AbsEreaqActivity extends Activity {

    public static final String EXTRA_TAG = "tag";

    public static void start(Context context, Class<? extends AbsEreaqActivity> activityClass, String tag) {
        context.startActivity(new Intent(context, activityClass).putExtra(EXTRA_TAG, tag)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NativeAdContainer container = new NativeAdContainer(this);
        setContentView(container);
        NativeAdCache.AdDisplay display = NativeAdCache.takeHandler(getIntent().getStringExtra(EXTRA_TAG));
        if (display == null) {
            finish();
            return;
        }
        display.show(this, container);
    }
}
