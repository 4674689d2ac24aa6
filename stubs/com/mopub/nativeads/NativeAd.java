// Stand-in for MoPub (com.mopub), not rebuilt: a loaded native ad (never made here).
package com.mopub.nativeads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class NativeAd {
    public abstract String getAdUnitId();

    public abstract View createAdView(Context context, ViewGroup parent);

    public abstract void renderAdView(View view);
}
