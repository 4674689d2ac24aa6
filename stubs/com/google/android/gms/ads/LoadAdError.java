// Stand-in for Google Mobile Ads, pre-v20 API (com.google.android.gms.ads), not rebuilt: a load error.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
