package com.mobile.cleaner.speed.booster.android.master.ui.tool;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.os.Environment;
import com.mobile.cleaner.speed.booster.android.master.R;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;

public class ApkScreenTest extends ToolTest {

  /** The app's own package, built by aapt, stands for an APK file of an installed app. */
  @Test
  public void installedApkFilesAreListedAndDeleted() throws Exception {
    File apk = new File(Environment.getExternalStorageDirectory(), "Download/app.apk");
    apk.getParentFile().mkdirs();
    Files.copy(new File("target/resources.ap_").toPath(), apk.toPath());
    Activity screen = open(R.id.apksRoot);
    settle(() -> shown(screen, R.id.actionView));
    tap(screen.findViewById(R.id.installedCheckBox));
    confirm(screen, apk);
    assertFalse(apk.exists());
  }
}
