// Stand-in for Google Mobile Ads, pre-v20 API (com.google.android.gms.ads), not rebuilt: banner sizes.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize();
    public static final AdSize MEDIUM_RECTANGLE = new AdSize();
    public static final AdSize SMART_BANNER = new AdSize();
}
