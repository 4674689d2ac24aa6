/*
 * Gives PackageUtils.scanAllPackages a listener that overrides nothing, so every callback keeps
 * its ScanListener default.
 */
package com.mobile.cleaner.speed.booster.android.master.ui.boost

import app.scan.callback.ScanListener

class EmptyScanListener : ScanListener {
}
