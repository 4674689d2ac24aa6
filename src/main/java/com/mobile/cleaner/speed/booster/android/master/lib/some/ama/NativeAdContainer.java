package com.mobile.cleaner.speed.booster.android.master.lib.some.ama;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Holds a native ad in its host activity, with the time until which the ad stays valid.
 */
public class NativeAdContainer extends FrameLayout {

    public long validTimeStamp;

    public NativeAdContainer(Context context) {
        super(context);
    }

    public void setValidTimeStamp(long validTimeStamp) {
        this.validTimeStamp = validTimeStamp;
    }
}
