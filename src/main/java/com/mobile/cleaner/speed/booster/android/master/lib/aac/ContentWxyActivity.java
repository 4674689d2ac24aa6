package com.mobile.cleaner.speed.booster.android.master.lib.aac;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the activities that stand while an over-app interstitial loads; finishAll closes every
 * one still open.
 */
public class ContentWxyActivity extends Activity {

    public static final List<Activity> openActivities = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openActivities.add(this);
    }

    @Override
    protected void onDestroy() {
        openActivities.remove(this);
        super.onDestroy();
    }

    public static void finishAll() {
        for (Activity activity : new ArrayList<>(openActivities)) {
            activity.finish();
        }
    }
}
