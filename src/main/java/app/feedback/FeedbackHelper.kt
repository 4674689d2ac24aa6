/*
 * Decides when to ask the user for a rating, opens the app's store page, and sends feedback by
 * mail with device details appended. promptRateIfNeeded asks shouldShowRate, which reads
 * FeedbackPrefs. On a yes it stores the time and raises the count, so the next prompt waits
 * another interval. rateApp sets the started flag, which blocks all later prompts. The mail
 * methods look up installed apps that handle mailto for the given address.
 */
package app.feedback

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import com.mobile.cleaner.speed.booster.android.master.meta.CleanApp
import java.util.Locale
import java.util.Stack
import kotlin.math.abs

object FeedbackHelper {
    const val RATE_INTERVAL_HOURS = 18
    const val MAX_BACK_COUNT = 2

    /**
     * True only when online, rating not yet started, at least the interval has passed since the
     * last prompt, and fewer than the maximum prompts were shown. With no stored time the elapsed
     * value is the whole clock value, so the first check passes the time test; abs lets a clock
     * moved back by the interval or more pass too.
     */
    private fun shouldShowRate(context: Context): Boolean {
        val prefs = FeedbackPrefs.FACTORY.get(context)
        val isOnline = isNetworkAvailable(context)
        val now = System.currentTimeMillis()
        val elapsed = now - prefs.getLastBackTime()
        // With 18 hours this is 18 × 60 × 60 × 1000 = 64,800,000 ms; the 1000L makes the last
        // multiply a Long.
        val requiredMillis = getRateIntervalHours() * 60 * 60 * 1000L


        return isOnline && !prefs.isRateStarted() && abs(elapsed) >= requiredMillis &&
                prefs.getBackCount() < getMaxBackCount()

    }

    private fun buildDeviceInfo(): String {
        val sb = StringBuilder()
        sb.append("\n\n\n\n\n")
        sb.append("=====Device info=====\n")
        sb.append("Phone: ").append(Build.MANUFACTURER).append(" ").append(Build.MODEL).append("\n")
        sb.append("Android version: ").append(Build.VERSION.SDK_INT).append("\n")
        sb.append("App version: ").append("4.0.0").append("\n")
        // The language is the default locale's language code, such as "en".
        val lang = Locale.getDefault().language
        sb.append("Language: ").append(lang)
        return sb.toString()
    }

    /**
     * Tries the market: scheme first so a store app opens directly. If nothing resolves it, falls
     * back to the store's https page, and does nothing if that also fails to resolve.
     */
    private fun openStore(context: Context) {
        var intent: Intent? =
            Intent("android.intent.action.VIEW").addFlags(268435456).setData(Uri.parse("market://details?id=${context.packageName}"))
        if (canResolveIntent(
                context,
                intent!!
            )
        ) {
            context.startActivity(intent)
        } else {
            intent = Intent("android.intent.action.VIEW")
                .addFlags(268435456)
                .setData(Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}"))
            if (canResolveIntent(
                    context,
                    intent
                )
            ) {
                context.startActivity(intent)
            }
            return
        }
    }

    /**
     * Uses the application instance, not a caller context, so the caller needs no Context; true as
     * soon as one activity handles mailto for the address.
     */
    fun hasEmailClient(toEmail: String, feedback: String): Boolean {
        var emailApps = Stack<Intent>()
        val context = CleanApp.getInstance()
        val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", toEmail, null))
        val emailActivities = context.packageManager.queryIntentActivities(emailIntent, 0)
        for (ri in emailActivities) {
            val intent = Intent()
            intent.`package` = ri.activityInfo.packageName
            emailApps.add(intent)
        }
        if (!emailApps.isEmpty()) {
            return true
        }
        return false
    }

    /**
     * Does nothing when no mail app matches, so the user gets no feedback in that case.
     */
    fun sendFeedbackEmail(toEmail: String, feedback: String) {
        var emailApps = Stack<Intent>()
        val context = CleanApp.getInstance()
        val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", toEmail, null))
        val emailActivities = context.packageManager.queryIntentActivities(emailIntent, 0)
        for (ri in emailActivities) {
            val intent = Intent()
            intent.`package` = ri.activityInfo.packageName
            emailApps.add(intent)
        }
        // Only the first matching mail app is targeted. The body holds the feedback, then device
        // info after blank lines.
        if (emailApps.size > 0) {
            val intent = emailApps.removeAt(0)
            intent.action = Intent.ACTION_SENDTO
            intent.type = "plain/text"
            intent.data = Uri.fromParts("mailto", toEmail, null)
            intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback")
            intent.putExtra(Intent.EXTRA_TEXT, feedback + buildDeviceInfo())
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

            val chooser = Intent.createChooser(intent, "Feedback")
            // The chooser needs FLAG_ACTIVITY_NEW_TASK because it is started from the application
            // context rather than an activity.
            chooser.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(chooser)
        }
    }


    fun getRateIntervalHours(): Int {
        return RATE_INTERVAL_HOURS
    }

    fun getMaxBackCount(): Int {
        return MAX_BACK_COUNT
    }

    fun canResolveIntent(context: Context, intent: Intent): Boolean {
        // MATCH_DEFAULT_ONLY limits the match to activities that take the default category, the
        // ones startActivity would launch.
        return context.packageManager.resolveActivity(intent, android.content.pm.PackageManager.MATCH_DEFAULT_ONLY) != null
    }

    fun isNetworkAvailable(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetworkInfo
        // A network that is still connecting counts as available; no active network gives false.
        return network != null && network.isConnectedOrConnecting
    }

    fun rateApp(context: Context) {
        // The flag is set before launching, so shouldShowRate stays false from now on even if no
        // store could be opened.
        FeedbackPrefs.FACTORY.get(context).setRateStarted(true)
        openStore(context)
    }

    /**
     * Returns whether the caller should show the rating prompt. On true it records now and adds
     * one to the count, so after two true results it returns false for good.
     */
    fun promptRateIfNeeded(activity: Activity): Boolean {
        if (!shouldShowRate(activity)) {
            return false
        }
        FeedbackPrefs.FACTORY.get(activity).setLastBackTime(System.currentTimeMillis())
        FeedbackPrefs.FACTORY.get(activity).incrementBackCount()
        return true
    }
}
