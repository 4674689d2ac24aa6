/*
 * Builds and posts the app's ongoing custom notifications: a persistent shortcut notification, a
 * notification showing icons from CleanApp's notification list, and reminders selected by a code.
 * Each builder chooses a light or dark RemoteViews layout from
 * app.scan3.NotificationHelper.isTextLight(), binds its content, and hands it to
 * buildNotification, which on Android O and later also creates the channel. The shared manager
 * field is filled lazily by ensureManager. lastShowTime records when showAlways last posted, and
 * isReminderDue reads it. Every tap target goes through createPendingIntent, so LaunchActivity
 * opens first and carries the real destination as a URI string.
 */
package app.boost.kill

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.text.Html
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import app.device.AppManager
import app.device.DimenUtils
import app.device.LogUtils
import app.device.PackageUtils
import app.device.PrefStore
import app.device.SizeFormatter
import app.scan3.JunkManager
import app.scan3.ScanGate
import com.mobile.cleaner.speed.booster.android.master.R
import com.mobile.cleaner.speed.booster.android.master.desk.RamWidgetProvider
import com.mobile.cleaner.speed.booster.android.master.meta.CleanApp
import com.mobile.cleaner.speed.booster.android.master.ui.app.ReminderActivity
import com.mobile.cleaner.speed.booster.android.master.ui.battery.BatteryScanActivity
import com.mobile.cleaner.speed.booster.android.master.ui.boost.BoostScanActivity
import com.mobile.cleaner.speed.booster.android.master.ui.junk.JunkScanActivity
import com.mobile.cleaner.speed.booster.android.master.ui.main.LaunchActivity
import com.mobile.cleaner.speed.booster.android.master.ui.notifimanager.NotificationMainActivity
import com.mobile.cleaner.speed.booster.android.master.widget.BoostProgressBar
import java.text.DecimalFormat

object NotificationHelper {
    private val TAG = "NotifiManager"
    /**
     * Notification ids: posting again with the same id replaces the earlier one, so at most one
     * notification of each kind is shown.
     */
    private const val ALWAYS_ID = 10
    private const val REMINDER_ID = 11
    private const val MANAGER_ID = 12
    /**
     * Channel ids, which buildNotification also uses as the user-visible channel names.
     */
    const val CHANNEL_CLEAN = "Clean"
    const val CHANNEL_REMINDER = "Clean Reminder"
    const val CHANNEL_NOTIFI = "Clean Notification"


    /**
     * Null until ensureManager runs; buildNotification dereferences it with !! right after calling
     * ensureManager.
     */
    private var manager: NotificationManager? = null

    //30分钟通知限制
    private const val REMINDER_INTERVAL = 30 * 60 * 1000

    /**
     * Kept only in memory, so a new process starts at 0 and isReminderDue reports due until
     * showAlways posts.
     */
    private var lastShowTime:Long = 0

    /**
     * True only when strictly more than 1,800,000 ms have passed since lastShowTime; posted at t,
     * it is still false at t+1,800,000 and true one millisecond later.
     */
    fun isReminderDue() : Boolean{
        val current = System.currentTimeMillis()
        return current - lastShowTime > REMINDER_INTERVAL
    }


    //总是显示的
    fun buildAlwaysNotification(): Notification {
        val context = CleanApp.getInstance()
        var views = RemoteViews(
            context.packageName,
            R.layout.notification_always_light
        )
        // Both layouts must contain every view id the three binders below touch.
        if (app.scan3.NotificationHelper.isTextLight()) {
            views = RemoteViews(
                context.packageName,
                R.layout.notification_always_dark
            )
        }

        // The binders all mutate this same RemoteViews before buildNotification attaches it.
        bindBoostStatus(context, views)
        bindRedDots(context, views)
        bindScanShortcuts(context, views)

        return buildNotification(CHANNEL_CLEAN, context, views)
    }


    fun showAlways() {
        LogUtils.logDebug(TAG, "showAlways")

        // Returning here also leaves lastShowTime untouched, so isReminderDue keeps reporting due.
        if (!app.scan3.NotificationHelper.areNotificationsEnabled()) {
            return
        }
        ensureManager(CleanApp.getInstance())
        manager?.notify(ALWAYS_ID, buildAlwaysNotification())
        lastShowTime = System.currentTimeMillis()
    }

    fun showNotiManager() {
        LogUtils.logDebug(TAG, "showAlways")

        if (!app.scan3.NotificationHelper.areNotificationsEnabled()) {
            return
        }
        ensureManager(CleanApp.getInstance())
        val externalStorageFile = CleanApp.getInstance().getExternalFilesDir(null)

        val context = CleanApp.getInstance()
        var views = RemoteViews(
            context.packageName,
            R.layout.notification_noti_manager_light
        )


        if (app.scan3.NotificationHelper.isTextLight()) {
            views = RemoteViews(
                context.packageName,
                R.layout.notification_noti_manager_dark
            )
        }

        var intent = Intent(context, NotificationMainActivity::class.java)

        // Request code 100 separates this PendingIntent from the shortcut codes 1, 2 and 4,
        // because all of them wrap the same LaunchActivity component.
        views.setOnClickPendingIntent(R.id.cleanBtn,createPendingIntent(context, intent, 100))


        val notification = buildNotification(CHANNEL_NOTIFI, context, views)

        val list = CleanApp.getInstance().getNotifictaionList()
        val count = list.size
        // All five slots start hidden, so slots without a usable icon stay invisible.
        views.setViewVisibility(R.id.iv1, View.GONE)
        views.setViewVisibility(R.id.iv2, View.GONE)
        views.setViewVisibility(R.id.iv3, View.GONE)
        views.setViewVisibility(R.id.iv4, View.GONE)
        views.setViewVisibility(R.id.iv5, View.GONE)
        // countTv shows the full list size even when there are more than five entries; with 8
        // entries it shows 8 next to five icons.
        views.setTextViewText(R.id.countTv,  count.toString() )

        var imageViewIds = listOf(R.id.iv1, R.id.iv2, R.id.iv3, R.id.iv4, R.id.iv5)
        // Reversed so the last entries take the first slots; [a, b, c] puts c in iv1, b in iv2 and
        // a in iv3.
        var new_list = list.reversed()
        var current =0
        // entries past the fifth image view fail on the index and are skipped
        for( pkg in new_list){
            // Any failure, including a logo that is not a BitmapDrawable, leaves that slot hidden.
            // current still advances, so the next app takes the next slot and the gap stays empty.
            try{
                val appInfo = AppManager.getAppInfo(pkg)
                var bitmapDrawable = appInfo.logo as BitmapDrawable
                val bitmap = bitmapDrawable.getBitmap()
                views.setImageViewBitmap(imageViewIds[current],  bitmap)
                views.setViewVisibility(imageViewIds[current], View.VISIBLE)
            }catch (e: Exception){

            }

            current++
        }
        manager?.notify(MANAGER_ID, notification)
    }


    /**
     * Caches the first service instance; later calls with another context reuse it.
     */
    private fun ensureManager(context: Context) {
        if (manager == null) {
            manager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }
    }

    /**
     * Shared by all three kinds. It silences vibration and sound, uses views as both the normal
     * and the heads-up content, and marks the result ongoing and not auto-cancelled. ensureManager
     * runs first because the channel step needs manager.
     */
    private fun buildNotification(channelId:String, context: Context, views: RemoteViews): Notification {
        ensureManager(context)
        val builder = NotificationCompat.Builder(context, channelId )
            .setVibrate(longArrayOf(0))
            .setSound(null)


        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT)

        builder.setCustomContentView(views)

        builder.setCustomHeadsUpContentView(views)


        builder.setSmallIcon(R.mipmap.icon_app_noti)
        // 创建一个通知渠道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id doubles as its display name. Creating an existing channel again on
            // every build does not override importance or sound settings the user has changed.
            val channel = NotificationChannel(
                channelId,
                channelId,
                NotificationManager.IMPORTANCE_LOW
            )
            channel.enableLights(false)
            channel.enableVibration(false)
            channel.vibrationPattern = longArrayOf(0)
            channel.setSound(null, null)

            manager!!.createNotificationChannel(channel)

            builder.setChannelId(channelId)
        }
        builder.setOngoing(true)
        builder.setAutoCancel(false)

        return builder.build()
    }

    /**
     * Cancels only REMINDER_ID; the always and manager notifications stay.
     */
    fun cancelReminder() {
        ensureManager(CleanApp.getInstance())
        manager?.cancel(REMINDER_ID)
    }

    /**
     * Does nothing while ScanGate is not idle. With overlay permission the reminder opens as
     * ReminderActivity; otherwise it is posted as a notification, and only when notifications are
     * enabled.
     */
    fun showReminder(code: Int) {
        if (!ScanGate.isIdle()) {
            return
        }
        if (app.scan3.NotificationHelper.canDrawOverlays()) {
            ReminderActivity.start(code)
        } else {
            if (!app.scan3.NotificationHelper.areNotificationsEnabled()) {
                return
            }
            ensureManager(CleanApp.getInstance())
            manager?.notify(
                REMINDER_ID,
                buildReminderNotification(code)
            )
        }
    }

    /**
     * Icon, HTML message, action label and action target all come from code. actionTv routes
     * through LaunchActivity to intentForCode(code), while closeView opens ReminderActivity
     * directly with type 1007.
     */
    private fun buildReminderNotification(code: Int): Notification {
        var context = CleanApp.getInstance()
        var views = RemoteViews(
            context.packageName, R.layout.notification_reminder_light
        )
        if (app.scan3.NotificationHelper.isTextLight()) {
            views = RemoteViews(
                context.packageName, R.layout.notification_reminder_dark
            )
        }

        views.setImageViewResource(R.id.iconView, iconForCode(code))
        views.setTextViewText(
            R.id.contentTv,
            Html.fromHtml(messageForCode(code))
        )
        views.setTextViewText(R.id.actionTv, titleForCode(code))
        views.setOnClickPendingIntent(
            R.id.actionTv, createPendingIntent(
                context, intentForCode(code), code
            )
        )
        val intent = Intent(context, ReminderActivity::class.java)
        intent.putExtra("type", 1007)
        intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK
                or Intent.FLAG_ACTIVITY_CLEAR_TASK)

        // Shares its request code with the action PendingIntent, but the two target different
        // components, so neither replaces the other.
        val pendingIntent =
            PendingIntent.getActivity(context, code, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        views.setOnClickPendingIntent(R.id.closeView, pendingIntent)
        return buildNotification(CHANNEL_REMINDER, context, views)
    }

    // 1000 boost, 1001 junk, 1004 battery, 1005 uninstall residue, 1006 charging
    fun iconForCode(code: Int): Int {
        // Unknown codes fall back to icon_launch. 1001 and 1005 share icon_clean, and 1004 and
        // 1006 share icon_battery.
        return when (code) {
            1000 -> R.mipmap.icon_boost
            1001 -> R.mipmap.icon_clean
            1006 -> R.mipmap.icon_battery
            1005 -> R.mipmap.icon_clean
            1004 -> R.mipmap.icon_battery
            else ->  R.mipmap.icon_launch
        }
    }

    /**
     * Label for actionTv; any code other than the five known ones gets an empty label.
     */
    fun titleForCode(code: Int): String {
        return when (code) {
            1000 -> "BOOST"
            1001 -> "CLEAN"
            1006 -> "OPTIMIZE"
            1005 -> "CLEAN"
            1004 -> "OPTIMIZE"
            else -> ""
        }
    }

    /**
     * Returns HTML for Html.fromHtml with the key figure wrapped in a font tag. Each branch reads
     * live data when it is called, so building a reminder runs package scans or app lookups on the
     * caller's thread. Unknown codes yield an empty message.
     */
    fun messageForCode(code: Int): String {
        return when (code) {
            1000 -> {
                // A used fraction of 0.823 gives 82, rendered as "82%".
                val ramPer = getRamPercent(CleanApp.getInstance())
                "Memory usage is up to <font color=\"#F94B68\">${ramPer}%</font>, " +
                        "stop the background running apps now."
            }

            1001 -> {
                val junkSize = JunkManager.totalSize
                "<font color=\"#F94B68\">${
                    SizeFormatter.formatSize(junkSize)
                }</font>" +
                        "junk files have been found, clean them to free up more space."
            }

            1006 -> {
                // The same scanUserPackages(null) count also drives 1004 and the battery red dot.
                var appList = PackageUtils.scanUserPackages(null)
                "Detected <font color=\"#F94B68\">${appList.size} apps</font> " +
                        "that are slowing down the charging speed, optimize now."
            }

            1005 -> {
                // The app name and residual size both come from the package name CleanApp holds as
                // the uninstalled one.
                val pkgName = CleanApp.getInstance().getUninstallPkg()
                val uninstallPkgInfo = AppManager.getAppInfo(pkgName)
                val remenleave = AppManager.getExternalDataSize(pkgName)
                "${uninstallPkgInfo.name} is uninstalled, clean residual files to free up " +
                        "<font color=\"#F94B68\">${
                            SizeFormatter.formatSize(remenleave)
                        }" +
                        "</font> space."
            }

            1004 -> {
                val appList = PackageUtils.scanUserPackages(null)
                "<font color=\"#F94B68\">${appList.size} apps</font> are consuming battery power, " +
                        "optimize now to save battery life."
            }

            else -> {
                ""
            }
        }
    }


    fun intentForCode(code: Int): Intent {
        // 1005 and any unknown code also open JunkScanActivity. Callers wrap the result with
        // createPendingIntent and do not start it directly.
        return when (code) {
            1000 -> {
                Intent(CleanApp.getInstance(), BoostScanActivity::class.java)
            }

            1001 -> {
                Intent(CleanApp.getInstance(), JunkScanActivity::class.java)
            }

            1006 -> {
                Intent(CleanApp.getInstance(), BatteryScanActivity::class.java)
            }

            1005 -> {
                Intent(CleanApp.getInstance(), JunkScanActivity::class.java)
            }

            1004 -> {
                Intent(CleanApp.getInstance(), BatteryScanActivity::class.java)
            }

            else -> {
                Intent(CleanApp.getInstance(), JunkScanActivity::class.java)
            }
        }
    }

    // 通过 LaunchActivity 打开目标页面，目标 intent 以 uri 形式放在 "to" 中
    fun createPendingIntent(context: Context, intent: Intent, code: Int): PendingIntent {
        // mainIntent is what actually launches. NEW_TASK with CLEAR_TASK replaces any existing
        // task. Extras are ignored when PendingIntents are matched, so only code keeps these
        // wrappers apart, and FLAG_UPDATE_CURRENT refreshes the "to" extra when a matching one is
        // reused.
        val mainIntent = Intent(context, LaunchActivity::class.java)
        mainIntent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK
                or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        mainIntent.putExtra("to", intent.toUri(Intent.URI_INTENT_SCHEME))
        return PendingIntent.getActivity(
            context, code, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT
        )
    }


    /**
     * Returns the used fraction as a whole percent, or 0 when reading or parsing fails.
     * DecimalFormat rounds half-even, so 0.675 becomes 67.5, formatted as "68".
     */
    private fun getRamPercent(ctx: Context): Int{
        var value = 0
        try {
            val ramPercentageDouble = RamWidgetProvider.getRamUsedFraction(ctx) * 100
            val ramPercentageRounded = DecimalFormat("0").format(ramPercentageDouble)
            value = ramPercentageRounded.toInt()
        } catch (e: Exception) {

        }
        return value
    }

    /**
     * At 80 or above, the static icon is swapped for a BoostProgressBar bitmap drawn at 32dp plus
     * a percent label. 79 keeps the icon, and 80 shows "80%".
     */
    private fun bindBoostStatus(ctx: Context, views: RemoteViews){
        var percentage = getRamPercent(ctx)
        var showPrecentage = percentage >= 80

        if(showPrecentage){
            views.setViewVisibility(R.id.boostIcon, View.GONE)
            views.setViewVisibility(R.id.boostProgressView, View.VISIBLE)
            views.setViewVisibility(R.id.boostProgressTv, View.VISIBLE)
            var boostProgressBar  =  BoostProgressBar(
                ctx,
                app.scan3.NotificationHelper.isTextLight()
            )
            boostProgressBar.setProgress(
                DimenUtils.dpToPx(32f),
                percentage)
            views.setImageViewBitmap(R.id.boostProgressView,  boostProgressBar.toBitmap())
            views.setTextViewText(R.id.boostProgressTv, percentage.toString() + "%")
        }else{
            views.setViewVisibility(R.id.boostIcon, View.VISIBLE)
            views.setViewVisibility(R.id.boostProgressView, View.GONE)
            views.setViewVisibility(R.id.boostProgressTv, View.GONE)

        }
    }

    private fun bindRedDots(ctx: Context, views: RemoteViews){
        val cleanTime = PrefStore.getMainTime(1)
        val batteryCount = PrefStore.getMainTimeCount(5)

        // 1*24*3600*1000 is 86,400,000 ms, which fits in Int. If the stored time is 0, the dot
        // always shows.
        val showRedDot = System.currentTimeMillis() - cleanTime >= 1 * 24 * 3600 * 1000

        if (showRedDot) {
            views.setViewVisibility(R.id.cleanRed, View.VISIBLE)
        }else{
            views.setViewVisibility(R.id.cleanRed, View.GONE)
        }

        // && short-circuits, so the package scan runs only when the count is below 2.
        val showBatRedDot = batteryCount < 2 && PackageUtils.scanUserPackages(null).size > 0
        if (showBatRedDot) {
            views.setViewVisibility(R.id.batRed, View.VISIBLE)
        }else{
            views.setViewVisibility(R.id.batRed, View.GONE)
        }

    }

    /**
     * Request codes 1, 2 and 4 keep the three LaunchActivity PendingIntents distinct.
     */
    private fun bindScanShortcuts(ctx: Context, views: RemoteViews){
        val junkIntent = Intent(ctx, JunkScanActivity::class.java)
        val boostIntent = Intent(ctx, BoostScanActivity::class.java)
        val batteryIntent = Intent(ctx, BatteryScanActivity::class.java)

        views.setOnClickPendingIntent(
            R.id.cleanRoot,
            createPendingIntent(ctx, junkIntent, 1)
        )
        views.setOnClickPendingIntent(
            R.id.boostRoot,
            createPendingIntent(ctx, boostIntent, 2)
        )
        views.setOnClickPendingIntent(
            R.id.batRoot,
            createPendingIntent(ctx, batteryIntent, 4)
        )

    }

}
