// Stand-in for MoPub (com.mopub), not rebuilt: init listener.
package com.mopub.common;

public interface SdkInitializationListener {
    void onInitializationFinished();
}
