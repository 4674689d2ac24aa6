// Stand-in for Google Mobile Ads, pre-v20 API (com.google.android.gms.ads), not rebuilt: an error.
package com.google.android.gms.ads;

public class AdError {
}
