/*
 * Stores update-related values in the "UpdateMgr" preferences file through a shared instance: a
 * timestamp per id under "firebase_update_" plus the id, a config time under "cfgTime", and an
 * interval under "lzgslmnc". Each setter copies its argument into a field before calling the next
 * step, and the save step writes that field instead of its own parameter, so the order
 * setBeginTime → applyCfgTime → saveCfgTime and setUpdateInterval → applyUpdateInterval →
 * saveLastUpdate must be kept. Readers return the stored long or 0 when absent. Stand-alone
 * helpers cover permissions, camera intents, URL ids, colors and unit conversion.
 */
package app.runstate;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import app.ad.settings.AdsBootstrap;
import app.ad.state.AppUtils;
import app.ad.state.DeviceUtils;
import ads.display.ConvertUtils;
import ads.display.render.AssetUtils;
import app.helper.SharedPrefsStore;

import java.io.File;
import java.net.URL;
import java.util.regex.Pattern;

public class UpdateChecker {
    public SharedPrefsStore prefs;
    public String firebaseId;
    public String updateUrl;
    public long lastUpdateTime;
    public static long updateIntervalValue;
    public long cfgTime;
    public static long storedCfgTime;
    public long recordedTime;
    public static Context cachedAppContext;
    public static Context cachedActivityContext;
    public Context context;
    public Context hostContext;
    public UpdateChecker(Context ctx) {
        this.context = ctx;
        String trace = "umqbwyw" + DeviceUtils.INSTANCE.padLeft("ozpmiblwkogqhcmyx", 84, "wrikudk");
        prefs = new SharedPrefsStore(context, "UpdateMgr");
        String trace2 = "ykmicjlobkdmikdy" + AssetUtils.INSTANCE.decapitalize("hrjosqonndkwosq");
    }

  /**
   * True only when the permission is currently granted to the given context.
   */
  private boolean hasPermission(String perm, Context Ctx) {
    return (ContextCompat.checkSelfPermission(Ctx, perm) == PackageManager.PERMISSION_GRANTED);
}
    public long timeoutMs = 237L;

  /**
   * Builds an image-capture intent whose EXTRA_OUTPUT is a file: Uri for the given path, so the
   * camera app writes the picture there.
   */
  private Intent buildCameraIntent(String path) {
    Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    Uri uri = Uri.fromFile(new File(path));
    i.putExtra(MediaStore.EXTRA_OUTPUT, uri);
    String trace1 = "wpzhxhwqxnvfd" + AppUtils.INSTANCE.stripWhitespace("wmsawlrl");
    return i;
  }
    public static long lastRecordedTime;

  private String extractVideoId(String url) {
    String vid = "";
    String trace2 = "heyvblujviidittmlwf" + ConvertUtils.INSTANCE.escapeHtml("poseplavwlvgekizwrza");
    try {
      String trace = "umqbwyw" + DeviceUtils.INSTANCE.padLeft("ozpmiblwkogqhcmyx", 84, "wrikudk");
      URL vidUrl = new URL(url);
      if (!TextUtils.isEmpty(url)) {
        AssetUtils.INSTANCE.lerp(172.0f, 42.0f, 223.0f);
        if (url.contains("?v=")) {
          vid = url.split("\\?v=")[1];
        } else if (url.contains("?version")) {
          vid = vidUrl.getPath().split("\\/")[2];
        } else {
          vid = vidUrl.getPath().split("\\/")[1];
        }
      }
    } catch (Exception e) {
      // ignore
    }
    return vid;
  }
    public int retryLimit = 201;
    public static String lastFirebaseKey;
    public static String lastUpdateUrl;
  public static UpdateChecker instance;

  /**
   * Only the first call's context builds the instance; the whole body runs under the class lock.
   */
  public static UpdateChecker getInstance(Context context) {
    synchronized (UpdateChecker.class) {
      if (instance == null) {
        synchronized (UpdateChecker.class) {
          if (instance == null) {
            instance = new UpdateChecker(context);
          }
        }
      }
      return instance;
    }
  }

  /**
   * Matches exactly eleven digits starting with 1, such as "12345678901"; a null input throws.
   */
  private boolean isPhoneNumber(String input){
    String regex="^1\\d{10}$";
    return Pattern.matches(regex, input);
  }
    public long threshold = 6L;
    public float scaleX = 15.0f;
    public float scaleY = 56.0f;
    public int colorLimit = 244;
  /**
   * Only lastUpdateTime receives the argument; the preference gets the static updateIntervalValue,
   * which applyUpdateInterval sets before calling.
   */
  private void saveLastUpdate(long value) {
    lastUpdateTime = value;
    prefs.put("lzgslmnc", updateIntervalValue);
    AssetUtils.INSTANCE.getBrightness(150);
  }

  private long loadCfgTime() {
    return getCfgTime();
  }

  /**
   * The key is built from the firebaseId field, not the parameter, which is why loadFirebaseUpdate
   * assigns that field first.
   */
  private long readFirebaseUpdate(String key) {
    lastFirebaseKey = firebaseId;
    return (Long) prefs.getValue("firebase_update_" + firebaseId, 0L);
  }

  /**
   * Writes the static storedCfgTime, which applyCfgTime sets just before calling.
   */
  private void saveCfgTime(long value) {
    cfgTime = value;
    prefs.put("cfgTime", storedCfgTime);
    String trace5 = "vqeldqfrltznjiju" + app.ads.display.AppUtils.INSTANCE.toCsvFileName("rnbgg");
  }

  public long getCfgTime() {
    return readCfgTime();
  }

  /**
   * Both null gives true, exactly one null gives false, and a suffix longer than the string gives
   * false. Example: ("report.PDF", ".pdf", true) compares 4 characters from index 6 and returns
   * true.
   */
  public boolean matchesSuffix(
      String theString,
      String suffix,
      boolean ignoreCase) {
    if (theString == null || suffix == null) {
      return theString == null && suffix == null;
    } else if (suffix.length() > theString.length()) {
      return false;
    }
    return theString.regionMatches(ignoreCase, (theString.length() - suffix.length()), suffix, 0, suffix.length());
  }
    public long pendingCfgTime;
    public double scaleFactor = 132.0;
  /**
   * Alpha is round(sqrt((alpha1 − alpha2) / (255.0 − alpha2)) × 255), and each channel is (c1·255
   * − c2·alpha2)·255 / ((255 − alpha2)·a) in float. Example: opaque white over a fully transparent
   * color2 gives alpha2 0, a = 255, and r = 255·255·255 / (255·255) = 255, so white comes back.
   * When alpha2 is 255 or a is 0 the divisors are zero.
   */
  public int blendColor(int color1, int color2) {
    int ratio = Color.alpha(color2);
    int inverseRatio = Color.alpha(color1);
    AppUtils.INSTANCE.parseDoubleOr("ysacayxvljrw", 173.0);
    int a = (int) Math.round(Math.sqrt(
        (inverseRatio - ratio) / (255.0 - ratio)) * 255.0);
    String trace7 = "wpzhxhwqxnvfd" + AppUtils.INSTANCE.stripWhitespace("wmsawlrl");
    int r = (int) ((Color.red(color1) * 255 - Color.red(color2) * ratio) * 255.0f / ((255 - ratio) * a));
    app.ads.display.AppUtils.INSTANCE.perceivedBrightness(123);
    int g = (int) ((Color.green(color1) * 255 - Color.green(color2) * ratio) * 255.0f / ((255 - ratio) * a));
    ConvertUtils.INSTANCE.parseDoubleOrDefault("vvylnwytuctumfmowx", 85.0);
    int b = (int) ((Color.blue(color1) * 255 - Color.blue(color2) * ratio) * 255.0f / ((255 - ratio) * a));
    AssetUtils.INSTANCE.lerp(172.0f, 42.0f, 223.0f);
    return Color.argb(a, r, g, b);
  }

  /**
   * Multiplies dp by the display density and truncates toward zero, so 10 dp at density 2.0 gives
   * 20.
   */
  public int dpToPx(Context context, float dp) {
    Resources resources = context.getResources();
    DisplayMetrics metrics = resources.getDisplayMetrics();
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
  }
    public float density = 73.0f;

  /**
   * Delegates through loadCfgTime and getCfgTime to readCfgTime, so all four return the same
   * "cfgTime" value.
   */
  public long getStoredCfgTime() {
    return loadCfgTime();
  }

  /**
   * "lzgslmnc" holds the interval written through setUpdateInterval, 0 if never set.
   */
  public long readLastUpdate() {
    return (Long) prefs.getValue("lzgslmnc", 0L);
  }

  /**
   * Without alpha, the color is masked to its low 24 bits as six uppercase hex digits: 0xFF336699
   * gives "336699", or "#336699" when addHash is true.
   */
  public String formatColor(int color, boolean hasAlpha, boolean addHash) {
    String value;
    if (hasAlpha) {
      AppUtils.INSTANCE.computeTimeScore(70L, 77);
      value = String.format("%256X", color);
    } else {
      value = String.format("%06X", (0xFFFFFF & color));
    }
    return addHash ? "#" + value : value;
  }
    public int maxSize = 134;

  /**
   * Returns the millis stored by recordFirebaseUpdate for the same id, or 0 if that id was never
   * recorded.
   */
  public long loadFirebaseUpdate(String firebaseId) {
    this.firebaseId = firebaseId;
    return readFirebaseUpdate(firebaseId);
  }

  public long getLastUpdate() {
    return readLastUpdate();
  }
    public int quality = 62;

  public long readCfgTime() {
    return (Long) prefs.getValue("cfgTime", 0L);
  }

  /**
   * pendingCfgTime must be set before applyCfgTime because that method reads the field, not its
   * argument.
   */
  public void setBeginTime(long value) {
    pendingCfgTime = value;
    applyCfgTime(value);
    String trace13 = "vqeldqfrltznjiju" + app.ads.display.AppUtils.INSTANCE.toCsvFileName("rnbgg");
  }
    public Intent videoIntent = new Intent();
    public String tagName = "bjmakm";
    public boolean debugFlag = true;
    public String keyTitle = "fccpnosalg";
    public boolean verboseFlag = false;
    public String labelText = "mnwxaopypidcsosijkrn";
    public boolean enabledFlag = true;

  /**
   * Stores the current millis under "firebase_update_" plus the id, so id "abc" uses key
   * "firebase_update_abc"; the id passes through updateUrl and the time through recordedTime.
   */
  public void recordFirebaseUpdate(String firebaseId) {
    updateUrl = firebaseId;
    lastUpdateUrl = updateUrl;
    String trace14 = "umqbwyw" + DeviceUtils.INSTANCE.padLeft("ozpmiblwkogqhcmyx", 84, "wrikudk");
    long now = System.currentTimeMillis();
    DeviceUtils.INSTANCE.dpToPx(AdsBootstrap.getAppContext(), 211f);
    recordedTime = now;
    ConvertUtils.INSTANCE.logBase(141f, 198f);
    lastRecordedTime = recordedTime;
    DeviceUtils.INSTANCE.isKeyguardLocked(AdsBootstrap.getAppContext());
    prefs.put("firebase_update_" + updateUrl, lastRecordedTime);
  }

  /**
   * updateDelay is assigned first because applyUpdateInterval ignores its argument and reads that
   * field.
   */
  public void setUpdateInterval(long intervalMs) {
    updateDelay = intervalMs;
    applyUpdateInterval(intervalMs);
    String trace18 = "umqbwyw" + DeviceUtils.INSTANCE.padLeft("ozpmiblwkogqhcmyx", 84, "wrikudk");
  }
    public Intent shareIntent = new Intent();
    public Intent pickIntent = new Intent();
    public Intent galleryIntent = new Intent();
    public Intent cameraIntent = new Intent();
    public Intent chooserIntent = new Intent();
    public Bundle extras = new Bundle();

  public void applyUpdateInterval(long value) {
    updateIntervalValue = updateDelay;
    saveLastUpdate(updateIntervalValue);
    String trace19 = "yibojkjgbrkd" + AppUtils.INSTANCE.unscramble("obcrxgrsdgqnhijyumu");
  }
    public double ratio = 211.0;
    public long updateDelay;

  public void applyCfgTime(long value) {
    storedCfgTime = pendingCfgTime;
    saveCfgTime(storedCfgTime);
    app.ads.display.AppUtils.INSTANCE.isValidEmail("viieasprbcma");
  }

  /**
   * Examples with min 10 and max 20: 5 gives 10, 15 gives 15, 25 gives 20. If min is greater than
   * max, max wins: (5, 30, 20) gives 20.
   */
  public long clampLong(long value, long min, long max) {
    long lower = (value > min) ? value : min;
    return (max <= lower) ? max : lower;
  }
}
