// Stand-in for MoPub (com.mopub), not rebuilt: a network response.
package com.mopub.network;

public class MoPubResponse {
    public interface Listener {
    }
}
