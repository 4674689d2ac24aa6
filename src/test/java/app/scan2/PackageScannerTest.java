package app.scan2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import app.scan.store.PkgInfoStoreHolder;
import clean.cache.PkgInfo;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PackageScannerTest {

  @Test
  public void hashesEachUserAppOnceAndCachesTheHash() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    File apk = new File(app.getFilesDir(), "user.apk");
    try (FileOutputStream out = new FileOutputStream(apk)) {
      out.write("hello".getBytes(StandardCharsets.UTF_8));
    }
    install(app, "com.example.user", apk.getPath(), 0);
    install(app, "com.example.system", apk.getPath(), ApplicationInfo.FLAG_SYSTEM);

    List<PkgInfo> found = new PackageScanner(app).scanInstalledApps();

    assertEquals(1, found.size());
    assertEquals("com.example.user", found.get(0).getPackageName());
    assertEquals("5D41402ABC4B2A76B9719D911017C592", found.get(0).getMd5());
    assertEquals("5D41402ABC4B2A76B9719D911017C592",
        PackageScanner.parseCachedInfo(PkgInfoStoreHolder.getInstance(app).getStore(), apk.getPath()).getMd5());
  }

  private static void install(Application app, String name, String path, int flags) {
    PackageInfo info = new PackageInfo();
    info.packageName = name;
    info.applicationInfo = new ApplicationInfo();
    info.applicationInfo.packageName = name;
    info.applicationInfo.flags = flags;
    info.applicationInfo.publicSourceDir = path;
    info.applicationInfo.sourceDir = path;
    shadowOf(app.getPackageManager()).installPackage(info);
  }
}
