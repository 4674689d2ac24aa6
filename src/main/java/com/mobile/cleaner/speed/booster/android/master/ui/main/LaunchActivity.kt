/*
 * Splash screen that records the install time, then, through onIO, waits for the app to finish
 * initialising and for a splash ad before moving on. A "to" extra skips both waits and the ad.
 * startNext opens HomeActivity with the extra once the policy is agreed, or PolicyActivity
 * otherwise, then finishes the splash.
 */
package com.mobile.cleaner.speed.booster.android.master.ui.main

import android.content.Intent
import android.text.TextUtils

import com.mobile.cleaner.speed.booster.android.master.base.BaseActivity
import com.mobile.cleaner.speed.booster.android.master.databinding.ActivitySplashBinding
import com.mobile.cleaner.speed.booster.android.master.meta.CleanApp

import app.config.RemoteConfig
import app.device.PrefStore
import app.boost.kill.AdManager
import ad.cache.AdCache

class LaunchActivity : BaseActivity<ActivitySplashBinding>() {
    override fun getBindding(): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        PrefStore.instance.recordInstallTime()
        checkInit()
    }

    private fun checkInit() {
        onIO {
            // init blocks in sleep loops, so it is handed to onIO rather than run inline.
            Thread.sleep(300)
            init()
        }
    }

    private fun init() {
        var to = intent.getStringExtra("to")
        if (!TextUtils.isEmpty(to)) {
            startNext(false)
            return
        }
        // The timeout counts from here, so time spent waiting for app init also uses up the ad
        // wait.
        val checkTime = System.currentTimeMillis()
        while (!CleanApp.getInstance().hadInited()) {
            Thread.sleep(300)
        }
        // Preloads only when no valid splash ad is cached yet.
        if (noAd()) {
            AdManager.preloadAds()
        }

        // Converts remote-config seconds to milliseconds; for example, 5 becomes 5000, cast to
        // Long after the multiplication.
        var timeout: Long =
            (RemoteConfig.getInstance(this).getSplashTimeoutSeconds() * 1000).toLong()

        // Wait for the splash ad until it is ready or the timeout has passed
        while (noAd()) {
            try {
                Thread.sleep(200)
            } catch (_: InterruptedException) {
            }
            // On timeout the loop ends and startNext still runs with showAd true; an ad that
            // becomes valid in time ends the loop sooner.
            if (System.currentTimeMillis() - checkTime >= timeout) {
                break
            }
        }
        startNext()
    }

    private fun noAd() = !AdCache.checkValid(AdCache.AdSlot.AD_TRIG_SPLASH)

    private fun startNext(showAd: Boolean = true) {
        onMain {
            var extra = intent.getStringExtra("to")
            var nextIntent = if (PrefStore.instance.isAgreePolicy()) {
                Intent(this, HomeActivity::class.java).putExtra("to", extra)
            } else {
                Intent(this, PolicyActivity::class.java)
            }
            if (TextUtils.isEmpty(extra)) {
                // With a "to" target, CLEAR_TASK is added as well, so the next screen starts in a
                // fresh task.
                nextIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            } else {
                nextIntent.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK
                )
            }
            startActivity(nextIntent)
            // The interstitial is requested after the next screen starts and before the splash
            // finishes.
            if (showAd) {
                AdManager.showInterstitial(this)
            }
            finish()
        }
    }
}
