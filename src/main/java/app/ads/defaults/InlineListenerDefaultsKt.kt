/*
 * Empty extension bodies for the inline listener's collapse, expand and auto-refresh pause and
 * resume callbacks; each one does nothing.
 */
package app.ads.defaults

import com.mopub.mobileads.AdLifecycleListener

fun AdLifecycleListener.InlineInteractionListener.onAdCollapsed() {

}

fun AdLifecycleListener.InlineInteractionListener.onAdExpanded() {

}

fun AdLifecycleListener.InlineInteractionListener.onAdPauseAutoRefresh() {

}

fun AdLifecycleListener.InlineInteractionListener.onAdResumeAutoRefresh() {

}
