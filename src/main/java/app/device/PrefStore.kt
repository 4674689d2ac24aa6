/*
 * Keeps app settings, counters and small lists in a single MMKV store that initStore opens in
 * multi-process mode. initStore must run before any other call, because mmkv is null until then
 * and the getters cast what they read to non-null types. putValue and getValue choose the MMKV
 * encode or decode call from the runtime type of the value or the default, so a default's type
 * decides how a key is read. Each list is stored as one JSON array string through Gson, and every
 * change reads the whole array, edits a copy and writes it all back. Some keys are built by
 * appending a type number, which gives one value per type.
 */
package app.device

import android.content.Context
import android.os.Parcelable
import android.text.TextUtils
import com.google.gson.Gson
import com.mobile.cleaner.speed.booster.android.master.meta.CleanApp
import com.mobile.cleaner.speed.booster.android.master.meta.HistoryOpenAppInfo
import com.mobile.cleaner.speed.booster.android.master.meta.NotificationInfo
import com.tencent.mmkv.MMKV

object PrefStore {
    /**
     * Exposes the object as a static field, so Java callers can write PrefStore.instance.
     */
    @JvmField
    val instance = this

    const val agreePolicyKey = "key_agree_policy"
    const val setPkgNameKey = "key_set_pkg_name"
    const val forceStopTextKey = "key_force_stop_btn_text"
    const val whiteListKey = "key_white_list"
    const val firstInNotificationManagerKey = "key_first_in_notification_manager"
    const val notificationListKey = "key_notification_list"
    const val notificationBlackListKey = "key_notification_black_list"
    const val totalCleanJunkKey = "key_total_clean_junk"
    const val tempUnitKey = "key_temp_unit"
    const val reminderSwitchKey = "key_reminder_switch"
    const val firstShowWidgetDialogKey = "key_first_show_widget_dialog"
    const val installTimeKey = "key_install_time"
    const val historyOpenAppListKey = "key_history_open_app_list"
    const val notificationThemeKey = "key_notification_theme"
    const val mainTimeKey = "key_main_time"

    const val reportHangupKey = "key_report_hangup"

    @JvmField
    var mmkv: MMKV? = null

    fun initStore(context: Context) {
        MMKV.initialize(context)
        // Multi-process mode lets other processes of the app open the same store under this ID.
        mmkv = MMKV.mmkvWithID("notification_clean.xml", MMKV.MULTI_PROCESS_MODE)
    }

    /**
     * A value whose type matches no branch, including null, is silently not written; sets are cast
     * unchecked to Set<String>.
     */
    private fun putValue(key: String, value: Any?) {
        mmkv?.apply {
            when (value) {
                is String -> encode(key, value)
                is Int -> encode(key, value)
                is Float -> encode(key, value)
                is Long -> encode(key, value)
                is Boolean -> encode(key, value)
                is Double -> encode(key, value)
                is Set<*> -> encode(key, value as Set<String>)
                is ByteArray -> encode(key, value)
                is Parcelable -> encode(key, value)
            }
        }
    }

    /**
     * A missing key yields the default; a default of any unlisted type, Parcelable included,
     * returns null without reading.
     */
    private fun getValue(key: String, defV: Any?): Any? {
        return when (defV) {
            is String -> mmkv?.decodeString(key, defV)
            is Int -> mmkv?.decodeInt(key, defV)
            is Float -> mmkv?.decodeFloat(key, defV)
            is Long -> mmkv?.decodeLong(key, defV)
            is Boolean -> mmkv?.decodeBool(key, defV)
            is Double -> mmkv?.decodeDouble(key, defV)
            is Set<*> -> mmkv?.decodeStringSet(key, defV as Set<String>)
            is ByteArray -> mmkv?.decodeBytes(key, defV)
            else -> null
        }
    }

    /**
     * The empty-string default marks "not set yet"; the looked-up settings package is then cached,
     * so later calls skip the lookup.
     */
    fun getPkgName(): String {
        var pkg = getValue(setPkgNameKey, "") as String
        if (TextUtils.isEmpty(pkg)) {
            pkg = AppManager.getSettingsPackageName(CleanApp.getInstance())
            storePkgName(pkg)
        }
        return pkg
    }

    private fun storePkgName(pkgName: String) {
        putValue(setPkgNameKey, pkgName)
    }

    fun setForceStopText(text: String) {
        putValue(forceStopTextKey, text)
    }

    fun getForceStopText(): String {
        return getValue(forceStopTextKey, "Force stop") as String
    }

    /**
     * Appends without a duplicate check, so adding the same package twice stores it twice, unlike
     * addToBlackList.
     */
    fun addToWhiteList(pkg: String) {
        val gson = Gson()
        val jsonList = getValue(whiteListKey, gson.toJson(arrayListOf<String>())) as String
        val list = gson.fromJson(jsonList, Array<String>::class.java)
        list.toMutableList().apply {
            add(pkg)
            putValue(whiteListKey, gson.toJson(this))
        }
    }

    /**
     * MutableList.remove drops only the first matching entry; the list is rewritten even when
     * nothing was removed.
     */
    fun removeFromWhiteList(pkg: String) {
        val gson = Gson()
        val jsonList = getValue(whiteListKey, gson.toJson(arrayListOf<String>())) as String
        val list = gson.fromJson(jsonList, Array<String>::class.java)
        list.toMutableList().apply {
            remove(pkg)
            putValue(whiteListKey, gson.toJson(this))
        }
    }

    fun isAgreePolicy(): Boolean {
        return getValue(agreePolicyKey, false) as Boolean
    }

    fun setAgreePolicy() {
        putValue(agreePolicyKey, true)
    }

    fun isReportHangup(): Boolean {
        return getValue(reportHangupKey, true) as Boolean
    }

    fun setReportHangup(isReportHangup: Boolean) {
        putValue(reportHangupKey, isReportHangup)
    }

    /**
     * Returns a copy of the stored white list with "com.android.chrome" appended when absent; the
     * addition is never saved.
     */
    fun getWhiteListWithChrome(): List<String> {
        val gson = Gson()
        val jsonList = getValue(whiteListKey, gson.toJson(arrayListOf<String>())) as String
        val list = gson.fromJson(jsonList, Array<String>::class.java)
        val copyList = list.toMutableList()
        if (!copyList.contains("com.android.chrome")) {
            copyList.add("com.android.chrome")
        }
        return copyList
    }

    fun isFirstInNotificationManager(): Boolean {
        return getValue(firstInNotificationManagerKey, true) as Boolean
    }

    fun setFirstInNotificationManager(first: Boolean) {
        putValue(firstInNotificationManagerKey, first)
    }

    /**
     * Appends without comparing ids, so the same notification can be stored more than once.
     */
    fun addNotification(info: NotificationInfo) {
        val gson = Gson()
        val jsonList =
            getValue(notificationListKey, gson.toJson(arrayListOf<NotificationInfo>())) as String
        val list = gson.fromJson(jsonList, Array<NotificationInfo>::class.java)
        list.toMutableList().apply {
            add(info)
            putValue(notificationListKey, gson.toJson(this))
        }
    }

    /**
     * p is taken once before the loop; only packages missing from it get a new record stamped with
     * the current time, so an existing record keeps its first open time.
     */
    fun addHistoryOpenApps(pkgs: Set<String>) {
        val gson = Gson()
        val jsonList =
            getValue(historyOpenAppListKey, gson.toJson(arrayListOf<HistoryOpenAppInfo>())) as String
        val list = gson.fromJson(jsonList, Array<HistoryOpenAppInfo>::class.java)
        list.toMutableList().apply {
            val p = map { it.packageName }
            pkgs.forEach {
                if (!p.contains(it)) {
                    add(
                        HistoryOpenAppInfo(
                            it,
                            System.currentTimeMillis()
                        )
                    )
                }
            }
            putValue(historyOpenAppListKey, gson.toJson(this))
        }
    }

    /**
     * Returns the openTime of the first record with this package name, or 0 when no record
     * matches.
     */
    fun getHistoryOpenTime(pkg: String): Long {
        val gson = Gson()
        val jsonList =
            getValue(historyOpenAppListKey, gson.toJson(arrayListOf<HistoryOpenAppInfo>())) as String
        val list = gson.fromJson(jsonList, Array<HistoryOpenAppInfo>::class.java)
        list.toMutableList().apply {
            val p = map { it.packageName }
            if (p.contains(pkg)) {
                return this[p.indexOf(pkg)].openTime
            }
        }
        return 0
    }

    /**
     * filter builds a new list that drops every entry whose id equals info.id, so duplicates
     * sharing that id all go.
     */
    fun removeNotification(info: NotificationInfo) {
        val gson = Gson()
        val jsonList =
            getValue(notificationListKey, gson.toJson(arrayListOf<NotificationInfo>())) as String
        val list = gson.fromJson(jsonList, Array<NotificationInfo>::class.java)
        list.toMutableList().apply {
            filter {
                it.id != info.id
            }.apply {
                // Here this is the filtered list from filter, not the mutable copy, so the
                // filtered result is what gets saved.
                putValue(notificationListKey, gson.toJson(this))
            }
        }
    }

    fun getNotificationList(): List<NotificationInfo> {
        val gson = Gson()
        val jsonList =
            getValue(notificationListKey, gson.toJson(arrayListOf<NotificationInfo>())) as String
        val list = gson.fromJson(jsonList, Array<NotificationInfo>::class.java)
        return list.toMutableList()
    }

    /**
     * Skips a package that is already present but still rewrites the array.
     */
    fun addToBlackList(pkg: String) {
        val gson = Gson()
        val jsonList =
            getValue(notificationBlackListKey, gson.toJson(arrayListOf<String>())) as String
        val list = gson.fromJson(jsonList, Array<String>::class.java)
        list.toMutableList().apply {
            if (!contains(pkg)) {
                add(pkg)
            }
            putValue(notificationBlackListKey, gson.toJson(this))
        }
    }

    fun removeFromBlackList(pkg: String) {
        val gson = Gson()
        val jsonList =
            getValue(notificationBlackListKey, gson.toJson(arrayListOf<String>())) as String
        val list = gson.fromJson(jsonList, Array<String>::class.java)
        list.toMutableList().apply {
            if (contains(pkg)) {
                remove(pkg)
            }
            putValue(notificationBlackListKey, gson.toJson(this))
        }
    }

    fun getBlackList(): List<String> {
        val gson = Gson()
        val jsonList =
            getValue(notificationBlackListKey, gson.toJson(arrayListOf<String>())) as String
        val list = gson.fromJson(jsonList, Array<String>::class.java)
        return list.toMutableList()
    }

    fun addTotalCleanJunk(junk: Long) {
        // The 0L default makes getValue decode a Long; the sum is read, added and written as
        // separate steps.
        var total = getValue(totalCleanJunkKey, 0L) as Long
        total += junk
        putValue(totalCleanJunkKey, total)
    }

    fun getTotalCleanJunk(): Long {
        return getValue(totalCleanJunkKey, 0L) as Long
    }

    fun setTempUnit(unit: String) {
        putValue(tempUnitKey, unit)
    }

    fun getTempUnit(): String {
        return getValue(tempUnitKey, "°C") as String
    }

    fun setReminderSwitch(type: Int, on: Boolean) {
        // The key gets the type appended, e.g. type 3 uses "key_reminder_switch3"; isReminderOn
        // treats an unset type as on.
        putValue(reminderSwitchKey + type, on)
    }

    fun isReminderOn(type: Int): Boolean {
        return getValue(reminderSwitchKey + type, true) as Boolean
    }

    fun setNotificationTheme(flag: Boolean) {
        // true is stored as 1 and false as 2; getNotificationTheme gives -1 when nothing was
        // stored.
        putValue(notificationThemeKey, if (flag) 1 else 2)
    }

    fun getNotificationTheme(): Int {
        // The safe cast turns a null read into -1 rather than failing.
        return getValue(notificationThemeKey, -1) as? Int ?: -1
    }

    /**
     * Returns true only on the first call, because each call stores false before returning.
     */
    fun consumeWidgetDialogFlag(): Boolean {
        val first = getValue(firstShowWidgetDialogKey, true) as Boolean
        resetWidgetDialogFlag()
        return first
    }

    private fun resetWidgetDialogFlag() {
        putValue(firstShowWidgetDialogKey, false)
    }

    fun getInstallTime(): Long {
        return getValue(installTimeKey, 0L) as Long
    }

    /**
     * Writes only while no positive time is stored, so the first recorded time is kept across
     * later calls.
     */
    fun recordInstallTime() {
        val time = getInstallTime()
        if (time <= 0L) {
            putValue(installTimeKey, System.currentTimeMillis())
        }
    }

    // The count keeps growing while records come within a day of each other, otherwise it starts over.
    fun recordMainTime(type: Int) {
        val now = System.currentTimeMillis()
        // getMainTime returns 0 for a record older than 24 hours, so a first ever call sees now
        // minus 0 beyond the window and resets the count to 0.
        val last = getMainTime(type)
        // The window is 86,400,000 ms counted from the previous record, not a calendar date: 23:00
        // then 09:00 the next day is 10 hours apart and still counts.
        val sameDay = now - last <= 24 * 3600 * 1000L
        // The new timestamp is saved first; the count lives under its own key, e.g. type 1 uses
        // "key_main_time1count".
        putValue(mainTimeKey + type, now)
        if (sameDay) {
            incrementMainTimeCount(type)
        } else {
            resetMainTimeCount(type)
        }
    }

    private fun incrementMainTimeCount(type: Int) {
        val count = getMainTimeCount(type)
        putValue(mainTimeKey + type + "count", count + 1)
    }

    fun getMainTimeCount(type: Int): Int {
        return getValue(mainTimeKey + type + "count", 0) as Int
    }

    private fun resetMainTimeCount(type: Int) {
        putValue(mainTimeKey + type + "count", 0)
    }

    /**
     * Reading has a side effect: a timestamp more than 24 hours old resets that type's count and
     * is reported as 0.
     */
    fun getMainTime(type: Int): Long {
        val time = getValue(mainTimeKey + type, 0L) as Long
        if (System.currentTimeMillis() - time > 24 * 3600 * 1000L) {
            resetMainTimeCount(type)
            return 0L
        }
        return time
    }
}
