package com.mobile.cleaner.speed.booster.android.master.ui.app

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.notify.HungupNotifier

/**
 * The full-screen target of HungupNotifier's notification: it takes the notification down and
 * closes.
 */
class HungupActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HungupNotifier.cancelNotification(this)
        finish()
    }
}
