// Stand-in for MoPub (com.mopub), not rebuilt: a native ad renderer.
package com.mopub.nativeads;

public interface MoPubAdRenderer {
}
