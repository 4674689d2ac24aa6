package com.mobile.cleaner.speed.booster.android.master.ui.me

import app.scan.callback.CancelableTask

// Uses the default CancelableTask callbacks
class FileAccessCallback : CancelableTask
