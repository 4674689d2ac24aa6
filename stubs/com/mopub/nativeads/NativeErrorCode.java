// Stand-in for MoPub (com.mopub), not rebuilt: native load error codes.
package com.mopub.nativeads;

public enum NativeErrorCode {
    NETWORK_NO_FILL;

    public int getIntCode() {
        return ordinal();
    }
}
