// Stand-in for MoPub (com.mopub), not rebuilt: an ad with its view controller.
package com.mopub.mobileads;

import android.graphics.Point;

public interface MoPubAd {
    AdViewController getAdViewController();

    Point resolveAdSize();
}
