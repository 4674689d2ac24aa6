package com.mobile.cleaner.speed.booster.android.master.ui.boost

import app.scan.callback.ScanListener

// Relies on the interface's default callbacks
class WhiteListScanListener : ScanListener
