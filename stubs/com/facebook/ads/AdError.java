// Stand-in for Facebook Audience Network (com.facebook.ads), not rebuilt: a load error.
package com.facebook.ads;

public class AdError {
    public static final int NO_FILL_ERROR_CODE = 1001;

    public int getErrorCode() {
        return NO_FILL_ERROR_CODE;
    }
}
