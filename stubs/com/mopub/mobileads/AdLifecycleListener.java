// Stand-in for MoPub (com.mopub), not rebuilt: ad lifecycle listeners.
package com.mopub.mobileads;

public interface AdLifecycleListener {
    interface FullscreenInteractionListener {
    }

    interface InlineInteractionListener {
    }
}
