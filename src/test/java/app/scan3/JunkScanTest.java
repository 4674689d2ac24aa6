package app.scan3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import app.broadcast.EventDispatcher;
import app.junk.engine.EngineCallback;
import app.junk.engine.JunkEngine;
import app.junk.engine.JunkEngineBootstrap;
import app.scan.store.PkgInfoStore;
import app.scan.store.PkgInfoStoreHolder;
import app.scan2.PackageScanner;
import clean.cache.ServerRegion;
import com.cloud.cleanjunksdk.task.AddedPkgParseService;
import com.mobile.cleaner.speed.booster.android.master.meta.JunkInfo;
import com.mobile.cleaner.speed.booster.android.master.ui.tool.ToolTest;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The junk engine behind the refused API-key check, made as its success path makes it (ToolTest). */
public class JunkScanTest extends ToolTest {

  /** Junk paths of one JunkManager type, relative to the storage root. */
  private static List<String> junkOf(int type) {
    List<String> paths = new ArrayList<>();
    for (JunkInfo info : JunkManager.INSTANCE.getJunkInfos(type)) {
      for (String path : info.getPath()) {
        paths.add(path.substring(Environment.getExternalStorageDirectory().getPath().length() + 1));
      }
    }
    Collections.sort(paths);
    return paths;
  }

  @Test
  public void licenceCheckRefusesWithoutKey() throws Exception {
    List<Object> results = new ArrayList<>();
    JunkEngineBootstrap.start(app, app, ServerRegion.INTL, new EngineCallback() {
      @Override
      public void onEngineReady(JunkEngine engine) {
        results.add(engine);
      }

      @Override
      public void onError(String reason) {
        results.add(reason);
      }
    });
    settle(() -> !results.isEmpty());
    assertEquals(Collections.singletonList("Api key is invalid"), results);
  }

  /** Each task reports its kind of junk; the eleventh done callback ends the scan. Empty files are no junk. */
  @Test
  public void junkScanReportsJunkByCategoryAndFinishes() throws Exception {
    put("Android/data/" + app.getPackageName() + "/cache/c.bin", 100);
    put("Android/data/com.example.game/files/ads/banner.dat", 200);
    put("Download/old.apk", 300);
    put("tmp/x.tmp", 400);
    put("logs/app.log", 500);
    put("Pictures/.thumbnails/t.jpg", 600);
    put("Movies/clip.mp4", 700);
    put("Documents/report.pdf", 800);
    put("Documents/empty.log", 0);
    List<String> events = new ArrayList<>();
    EventDispatcher.INSTANCE.register(events::add, "action_scan_junk_finish", "action_scan_junk_timeout");

    JunkHelper.INSTANCE.restartScan();
    settle(() -> !events.isEmpty());

    assertEquals(Collections.singletonList("action_scan_junk_finish"), events);
    assertEquals(Collections.singletonList("Android/data/" + app.getPackageName() + "/cache/c.bin"), junkOf(JunkManager.TYPE_APP_CACHE));
    assertEquals(Collections.singletonList("Android/data/com.example.game/files/ads/banner.dat"), junkOf(JunkManager.TYPE_AD_JUNK));
    assertEquals(Collections.singletonList("Download/old.apk"), junkOf(JunkManager.TYPE_APK));
    assertEquals(Collections.singletonList("tmp/x.tmp"), junkOf(JunkManager.TYPE_TEMP));
    assertEquals(Collections.singletonList("logs/app.log"), junkOf(JunkManager.TYPE_LOG));
    assertEquals(Collections.singletonList("Pictures/.thumbnails/t.jpg"), junkOf(JunkManager.TYPE_SDCARD));
    assertEquals(Arrays.asList("Documents/report.pdf", "Movies/clip.mp4"), junkOf(JunkManager.TYPE_MEDIA));
    assertEquals(3600, JunkManager.INSTANCE.getTotalSize());
  }

  @Test
  public void audioFilesAndPhotosAreReportedAsMediaByTheirFilePaths() throws Exception {
    put("Music/song.mp3", 900);
    put("DCIM/p.jpg", 800);
    List<String> events = new ArrayList<>();
    EventDispatcher.INSTANCE.register(events::add, "action_scan_junk_finish", "action_scan_junk_timeout");

    JunkHelper.INSTANCE.restartScan();
    settle(() -> !events.isEmpty());

    assertEquals(Arrays.asList("DCIM/p.jpg", "Music/song.mp3"), junkOf(JunkManager.TYPE_MEDIA));
  }

  /** The package receiver hands an added package to AddedPkgParseService, which hashes it into the store. */
  @Test
  public void addedPackageIsParsedIntoThePackageStore() throws Exception {
    File apk = put("apps/user.apk", 5, "hello".getBytes());
    PackageInfo info = new PackageInfo();
    info.packageName = "com.example.user";
    info.applicationInfo = new ApplicationInfo();
    info.applicationInfo.packageName = info.packageName;
    info.applicationInfo.sourceDir = info.applicationInfo.publicSourceDir = apk.getPath();
    shadowOf(app.getPackageManager()).installPackage(info);

    app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.user")));
    settle(() -> shadowOf(app).peekNextStartedService() != null);
    Robolectric.buildService(AddedPkgParseService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);

    PkgInfoStore store = PkgInfoStoreHolder.getInstance(app).getStore();
    settle(() -> PackageScanner.parseCachedInfo(store, apk.getPath()) != null);
    assertEquals("5D41402ABC4B2A76B9719D911017C592", PackageScanner.parseCachedInfo(store, apk.getPath()).getMd5());
  }
}
