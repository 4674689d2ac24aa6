package com.mobile.cleaner.speed.booster.android.master.ui.app

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.boost.kill.NotificationHelper
import app.dialog.ReminderDialog
import com.mobile.cleaner.speed.booster.android.master.meta.CleanApp

/**
 * A reminder shown over other apps as ReminderDialog (NotificationHelper.showReminder with the
 * overlay permission). Type 1007, from a reminder notification's close button, only takes that
 * notification down.
 */
class ReminderActivity : AppCompatActivity() {

    companion object {
        fun start(code: Int) {
            val context = CleanApp.getInstance()
            val intent = Intent(context, ReminderActivity::class.java)
            intent.putExtra("type", code)
            intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK
                    or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val type = intent.getIntExtra("type", 0)
        if (type == 1007) {
            NotificationHelper.cancelReminder()
            finish()
            return
        }
        val dialog = ReminderDialog(this, type)
        dialog.setOnDismissListener { finish() }
        dialog.show()
    }
}
