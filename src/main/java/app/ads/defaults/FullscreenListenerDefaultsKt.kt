/*
 * Empty extension bodies for the fullscreen listener's completion and dismissal callbacks; each
 * does nothing.
 */
package app.ads.defaults

import com.mopub.common.MoPubReward
import com.mopub.mobileads.AdLifecycleListener

fun AdLifecycleListener.FullscreenInteractionListener.onAdComplete(reward: MoPubReward?) {

}

fun AdLifecycleListener.FullscreenInteractionListener.onAdDismissed() {

}
