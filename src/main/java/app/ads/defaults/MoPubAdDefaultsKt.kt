/*
 * Extension functions on MoPubAd that forward reads, writes and loads to its adViewController, the
 * one piece of state they all share. When that controller is null, setters and actions silently do
 * nothing and getters fall back: 0 for sizes, null for strings, false for loadFailUrl and an empty
 * map for local extras.
 */
package app.ads.defaults

import android.location.Location
import android.view.View
import com.mopub.common.MoPub
import com.mopub.mobileads.MoPubAd
import com.mopub.mobileads.MoPubErrorCode
import java.util.TreeMap

fun MoPubAd.getAdHeight(): Int {
    return adViewController?.adHeight ?: 0
}

fun MoPubAd.getAdUnitId(): String? {
    return adViewController?.adUnitId
}

fun MoPubAd.getAdWidth(): Int {
    return adViewController?.adWidth ?: 0
}

fun MoPubAd.getKeywords(): String? {
    return adViewController?.keywords
}

fun MoPubAd.getLocalExtras(): Map<String, Any?> {
    return adViewController?.localExtras ?: TreeMap()
}

@Deprecated("As of 5.12.0, will be removed in the future.")
fun MoPubAd.getLocation(): Location? {
    return adViewController?.location
}

fun MoPubAd.getUserDataKeywords(): String? {
    // User data keywords read as null unless MoPub reports that personal information may be
    // collected, though the setter stores them regardless.
    return if (MoPub.canCollectPersonalInformation()) {
        adViewController?.userDataKeywords
    } else null
}

fun MoPubAd.loadAd() {
    adViewController?.run {
        // The requested size is set before loading so the request carries it.
        setRequestedAdSize(resolveAdSize())
        loadAd()
    }
}

fun MoPubAd.loadFailUrl(errorCode: MoPubErrorCode): Boolean {
    return adViewController?.loadFailUrl(errorCode) ?: false
}

fun MoPubAd.pauseAutoRefresh() {
    adViewController?.pauseRefresh()
}

fun MoPubAd.resumeAutoRefresh() {
    adViewController?.resumeRefresh()
}

fun MoPubAd.setAdContentView(view: View) {
    adViewController?.setAdContentView(view)
}

fun MoPubAd.setAdUnitId(adUnitId: String) {
    adViewController?.adUnitId = adUnitId
}

fun MoPubAd.setKeywords(keywords: String?) {
    adViewController?.keywords = keywords
}

fun MoPubAd.setLocalExtras(localExtras: Map<String?, Any?>) {
    adViewController?.localExtras = localExtras
}

fun MoPubAd.setUserDataKeywords(keywords: String?) {
    adViewController?.userDataKeywords = keywords
}
