/*
 * Forwards app-level ad calls to a cached-slot check and to the native, splash and interstitial ad
 * controllers, and keeps no state of its own. Each method makes one call; the native path makes
 * its container visible only when the controller calls the config's onStop.
 */
package app.boost.kill

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import ad.cache.AdCache
import app.ad.settings.AdConfig
import app.ad.settings.InterstitialAdController
import app.ad.settings.NativeAdController
import app.ad.settings.SplashAdController

object AdManager {

    fun isSplashAdEnabled(): Boolean {
        return AdCache.checkValid(AdCache.AdSlot.AD_TRIG_SPLASH)
    }

    fun showAd(adWrapper: FrameLayout) {
        NativeAdController.loadAndShowNative(object :
            AdConfig() {
            override fun onStop() {
                adWrapper.visibility = View.VISIBLE
            }
        }, adWrapper)
    }

    fun preloadAds() {
        SplashAdController.requestSplash()
    }

    fun releaseAds() {
        InterstitialAdController.loadAndShowInterstitial()
    }

    fun showInterstitial(activity: Activity) {
        SplashAdController.showSplash(activity, null)
    }
}
