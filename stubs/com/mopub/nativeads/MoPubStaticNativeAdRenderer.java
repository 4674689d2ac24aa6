// Stand-in for MoPub (com.mopub), not rebuilt: the MoPub native renderer.
package com.mopub.nativeads;

public class MoPubStaticNativeAdRenderer implements MoPubAdRenderer {
    public MoPubStaticNativeAdRenderer(ViewBinder binder) {}
}
