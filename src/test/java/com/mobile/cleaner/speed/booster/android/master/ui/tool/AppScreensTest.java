package com.mobile.cleaner.speed.booster.android.master.ui.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.device.PrefStore;
import com.mobile.cleaner.speed.booster.android.master.R;
import org.junit.Test;
import org.robolectric.shadows.ShadowPackageManager;

public class AppScreensTest extends ToolTest {

  private void install(String name) {
    ShadowPackageManager pm = shadowOf(app.getPackageManager());
    PackageInfo info = new PackageInfo();
    info.packageName = name;
    info.applicationInfo = new ApplicationInfo();
    info.applicationInfo.packageName = name;
    pm.installPackage(info);
    ComponentName main = new ComponentName(name, name + ".Main");
    pm.addActivityIfNotPresent(main);
    IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
    filter.addCategory(Intent.CATEGORY_LAUNCHER);
    pm.addIntentFilterForActivity(main, filter);
  }

  private int listed(Activity screen) {
    return ((RecyclerView) screen.findViewById(R.id.listview)).getAdapter().getItemCount();
  }

  /** The selected apps go to the system's uninstall screen, and leave the list once they are gone. */
  private void uninstallAll(Activity screen) throws Exception {
    tap(screen.findViewById(R.id.allCheckRoot));
    tap(screen.findViewById(R.id.actionView).findViewById(R.id.rippleView));
    tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.verifyBtn));
    Intent uninstall = shadowOf(app).getNextStartedActivity();
    assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
    shadowOf(app.getPackageManager()).deletePackage(uninstall.getData().getSchemeSpecificPart());
    this.screen.pause().resume();
    settle(() -> shown(screen, R.id.deleteResultRoot));
    assertTrue(((TextView) screen.findViewById(R.id.deleteResultTips)).getText().toString().startsWith("1 app uninstalled"));
  }

  /** Apps lists every launchable app; Unused Apps only those first seen more than 30 days ago. */
  @Test
  public void entriesListAppsAndUninstallTheSelected() throws Exception {
    install("com.example.recent");
    install("com.example.old");
    long day = 24 * 60 * 60 * 1000L;
    PrefStore.mmkv.encode(PrefStore.historyOpenAppListKey,
        "[{\"packageName\":\"com.example.old\",\"openTime\":" + (System.currentTimeMillis() - 31 * day) + "},"
            + "{\"packageName\":\"com.example.recent\",\"openTime\":" + (System.currentTimeMillis() - 29 * day) + "}]");

    Activity unused = open(R.id.uselessAppsRoot);
    settle(() -> shown(unused, R.id.actionView));
    assertEquals(1, listed(unused));
    uninstallAll(unused);

    Activity apps = open(R.id.appsRoot);
    settle(() -> shown(apps, R.id.actionView));
    assertEquals(1, listed(apps));
    uninstallAll(apps);
  }
}
