package app.feedback

import android.content.pm.PackageManager
import ads.display.render.NativeAdCache
import app.ad.settings.AdsBootstrap
import com.mobile.cleaner.speed.booster.android.master.lib.some.ama.AbsEreaqActivity

/**
 * Native ads outside the app are presented in the host activities the manifest declares:
 * initialize hands each one to NativeAdCache, which opens one of them per ad.
 */
class NativeAdPresenter {

    fun initialize() {
        val context = AdsBootstrap.getAppContext()
        val activities = context.packageManager
            .getPackageInfo(context.packageName, PackageManager.GET_ACTIVITIES).activities ?: return
        for (info in activities) {
            val host = try {
                Class.forName(info.name)
            } catch (e: ClassNotFoundException) {
                continue
            }
            if (AbsEreaqActivity::class.java.isAssignableFrom(host)) {
                NativeAdCache.addActivityClass(host.asSubclass(AbsEreaqActivity::class.java))
            }
        }
    }
}
