// Stand-in for Google Mobile Ads, pre-v20 API (com.google.android.gms.ads), not rebuilt: ad listener (a class, as callers call super).
package com.google.android.gms.ads;

public class AdListener {
    public void onAdFailedToLoad(int errorCode) {}

    public void onAdLoaded() {}

    /** Reports no fill to the listener on the main thread, as every load here does. */
    static void postNoFill(final AdListener listener) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() {
                listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }
}
