// Stand-in for MoPub (com.mopub), not rebuilt: a network error.
package com.mopub.network;

public class MoPubNetworkError {
}
