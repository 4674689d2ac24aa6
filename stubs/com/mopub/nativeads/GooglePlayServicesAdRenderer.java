// Stand-in for MoPub (com.mopub), not rebuilt: the mediated AdMob native renderer.
package com.mopub.nativeads;

public class GooglePlayServicesAdRenderer implements MoPubAdRenderer {
    public GooglePlayServicesAdRenderer(GooglePlayServicesViewBinder binder) {}
}
