/*
 * Keeps the rating-prompt state in the private "feed_back" preferences: last prompt time, prompt
 * count and whether rating started. Factory.get hands out one shared instance built from the
 * application context.
 */
package app.feedback

import android.content.Context
import android.content.SharedPreferences

class  FeedbackPrefs constructor(context: Context) {
    private val prefs: SharedPreferences

    companion object {
        private var instance: FeedbackPrefs? = null

        val FACTORY = Factory()
    }

    class Factory {
         /**
          * Later calls return the first instance whatever context they pass; holding the
          * application context avoids keeping an activity alive.
          */
         fun get(context: Context): FeedbackPrefs {
            if (instance == null) {
                instance = FeedbackPrefs(context.applicationContext)
            }
            return instance!!
        }
    }

    init {
        prefs = context.getSharedPreferences("feed_back", 0)
    }

    fun getLastBackTime(): Long {
        return this.prefs.getLong("back_abc", 0)
    }

    fun getBackCount(): Int {
        return this.prefs.getInt("back_count", 0)
    }

    fun incrementBackCount() {
        // apply updates the in-memory value at once, so two calls in a row read 0 then 1 and store
        // 2.
        this.prefs.edit().putInt("back_count", getBackCount() + 1).apply()
    }

    fun isRateStarted(): Boolean {
        return this.prefs.getBoolean("start_rate", false)
    }

    fun setLastBackTime(time: Long) {
        this.prefs.edit().putLong("back_abc", time).apply()
    }

    fun setRateStarted(started: Boolean) {
        this.prefs.edit().putBoolean("start_rate", started).apply()
    }
}
