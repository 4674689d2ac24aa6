/*
 * Empty extension bodies for the network response listener's error and success callbacks.
 */
package app.network.defaults

import com.mopub.network.MoPubNetworkError
import com.mopub.network.MoPubResponse

fun MoPubResponse.Listener.onErrorResponse(networkError: MoPubNetworkError) {}

fun MoPubResponse.Listener.onResponse(response: Any) {}
