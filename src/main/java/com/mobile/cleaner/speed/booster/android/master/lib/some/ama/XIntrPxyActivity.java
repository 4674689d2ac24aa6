package com.mobile.cleaner.speed.booster.android.master.lib.some.ama;

import android.app.Activity;

/**
 * Base of the ad proxy activities.
 */
public class XIntrPxyActivity extends Activity {
}
