// Stand-in for MoPub (com.mopub), not rebuilt: load error codes.
package com.mopub.mobileads;

public enum MoPubErrorCode {
    NO_FILL
}
