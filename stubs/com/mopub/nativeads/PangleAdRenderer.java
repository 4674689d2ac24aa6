// Stand-in for MoPub (com.mopub), not rebuilt: the mediated Pangle native renderer.
package com.mopub.nativeads;

public class PangleAdRenderer implements MoPubAdRenderer {
    public PangleAdRenderer(PangleAdViewBinder binder) {}
}
