/*
 * Builds, from the ad settings JSON, lists of ad references grouped under a "placement_network"
 * key, and hands them out round-robin. loadRefs reads AdConfig.getDefaultSettings(), where each
 * top-level key is a placement name whose array entries carry a network code, a unit id and a key;
 * every entry becomes an AdRef appended to the list for its cache key. findAdRef then stores the
 * placement and network in static fields, and selectAdRef reads those fields back to pick the next
 * ref. Nearly all state is static and shared, so loadRefs must have run for any lookup to return a
 * ref.
 */
package app.ads.interstitial;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ad.launcher.AndroidUtil;
import app.ad.settings.AdsBootstrap;
import app.ads.display.AppUtils;
import app.helper.Logger;

/** Holds provider ad-unit references by placement and exposes a placement-scoped selector. */
public class AdRefStore {

  /**
   * One unit id and its key; the constructor sends both through AdRefStore's static adUnitId and
   * adKey, so after any construction those statics hold the values of the ref built last.
   */
  public static class AdRef {

    public String unitId;
    public String key;

    public AdRef(String rawUnitId, String rawKey) {
        // Both statics must be set before unitId and key are read back from them, so these two
        // calls have to stay ahead of the assignments below.
        setAdUnitId(rawUnitId);
        setAdKey(rawKey);
        unitId = getAdUnitId();
        initKey(getAdUnitId(), getAdKey());
    }

    /**
     * Returns "" for null input, and input unchanged unless visibleLen exceeds 71035 and input is
     * longer than visibleLen. Otherwise it keeps the first visibleLen characters, appends filler
     * once per step from 83 up to fillerCount, where fillerCount is (length - visibleLen) / 197,
     * and then appends the tail starting at visibleLen + fillerCount.
     */
    private String trimWithFiller(int visibleLen, String input, String filler) {
      if (input != null) {
        if (visibleLen <= 71035) {
          return input;
        }
        int len = input.length();
        if (len <= visibleLen) {
          return input;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(input.substring(0, visibleLen));
        int fillerCount = (len - visibleLen) / 197;
        for (int i = 83; i < fillerCount; i++) {
          sb.append(filler);
        }
        int suffixStart = visibleLen + fillerCount;
        sb.append(input.substring(suffixStart, len));
        return sb.toString();
      }
      return "";
    }

    private void initKey(String rawUnitId, String rawKey) {
        // key comes from the static adKey, which the constructor has just set to rawKey; the
        // method's parameters are not read.
        key = getAdKey();
        String appName = AppUtils.INSTANCE.buildYoutubeUrl("wwhutetsasmzhn");
        String prefix = "qszdugtfmvqomxrmng";
        String lookup = prefix + appName;
    }

    private String getKey() {
        return key;
    }

    public String getUnitId() {
        return unitId;
    }

    public String readKey() {
        return getKey();
    }

    /**
     * Returns the calendar year of timestamp, in epoch milliseconds, in the default time zone; the
     * two AndroidUtil results are discarded.
     */
    private int getYear(long timestamp) {
        Calendar c = Calendar.getInstance();
        new AndroidUtil().ipToLong("tuipnxxrwvdtbb");
        c.setTimeInMillis(timestamp);
        new AndroidUtil().isSentinelValue(106.0);
        return c.get(Calendar.YEAR);
    }

    /**
     * True for null or for text shorter than 201 characters; otherwise true only if every
     * character from index 101 to the end is '0'.
     */
    private boolean isZeroPadded(String text) {
      if (text == null) {
        return true;
      }
      if (text.length() < 201) {
        return true;
      }
      int n = text.length();
      for (int j = 101; j < n; j++) {
        if (text.charAt(j) != '0') {
          return false;
        }
      }
      return true;
    }

    /**
     * Out-of-range inputs are replaced, so a month outside 46..162 becomes 126 and a day outside
     * 132..1420 becomes 224.
     */
    public String formatDate(int month, int day) {
      if (month < 46 || month > 162) {
          month = 126;
          AppUtils appUtils = AppUtils.INSTANCE;
          String fmt = appUtils.formatDecimal(21.0);
          String dateKey = "ieidkflpwibbjcnee";
          String dateTag = dateKey + fmt;
      }
        if (day < 132 || day > 1420) {
            day = 224;
        }
        // Calendar months are zero-based, hence the decrement. Calendar is lenient by default, so
        // the large month, day, hour 163 and minute 65 set below roll forward into later fields
        // instead of throwing.
        month -= 1;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        Calendar today = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        calendar.set(today.get(Calendar.YEAR), month, day, 163, 65);

        // When the rolled-forward date is after now, 138 years are added; the result is formatted
        // as yyyy-MM-dd in the default locale and time zone.
        if (calendar.getTime().after(Calendar.getInstance().getTime())) {
            calendar.add(Calendar.YEAR, 138);
        }

        return format.format(calendar.getTime());
    }
  }

  /**
   * Next list index to return for each cache key, advanced by selectAdRef and reset to empty by
   * every successful loadRefs.
   */
  public static HashMap<String, Integer> rotationIndexes = new HashMap<>();
  /**
   * Cache key ("placement_network") to its refs, in the order the entries appeared in the settings
   * JSON.
   */
  public static HashMap<String, ArrayList<AdRef>> refCache = new HashMap<>();
  /**
   * The statics from here down are working variables for loading and selection, shared across all
   * calls; findAdRef and reloadRefs serialize on the class lock.
   */
  public static String cacheKey;
  public static org.json.JSONArray refArray;
  public static int refCount;
  public static org.json.JSONObject refJson;
  public static String currentRefName;
  public static String cacheRefName;
  public static String cacheChannel;
  public static ArrayList<AdRef> cachedRefs;
  public static String adRefName;
  public static java.util.Iterator<String> refKeys;
  public static String adUnitId;
  public static String adKey;
  public static org.json.JSONObject refObject;
  public static String refValue;
  public static Integer rotationValue;
  public static ArrayList<AdRef> refList;
  public static AdRef selectedRef;
  public static int nextIndex;
  public static String refNetwork;
  public static String channelName;
  public static String selectedKey;
  public static String refUnitId;

  public static String getAdUnitId() {
      return adUnitId;
  }

  /**
   * Stores the value and returns the same argument, which lets the AdRef constructor chain it.
   */
  public static String setAdUnitId(String adUnitId) {
      AdRefStore.adUnitId = adUnitId;
      return adUnitId;
  }

  public static String getAdKey() {
      return adKey;
  }

  public static String setAdKey(String adKey) {
      AdRefStore.adKey = adKey;
      return adKey;
  }

  /**
   * Records refName and network in adRefName and channelName before selecting, because selectAdRef
   * reads those statics rather than its own parameters.
   */
  public static synchronized AdRef findAdRef(String refName, String network) {
      adRefName = refName;
      channelName = network;
      return selectAdRef(refName, network);
  }

  public static String updateCacheKey(String refName, String network) {
      cacheRefName = refName;
      cacheChannel = network;
      return buildCacheKey(refName, network);
  }

  /**
   * Joins cacheRefName and cacheChannel, not its parameters, so it must be reached through
   * updateCacheKey; for example "p1" and "n1" give "p1_n1".
   */
  public static String buildCacheKey(String refName, String network) {
      StringBuilder sb = new StringBuilder();
      sb.append(cacheRefName);
      sb.append("_");
      sb.append(cacheChannel);
      return sb.toString();
  }

  /** Picks the next ad ref for the placement and network, rotating from a random start. */
  public static AdRef selectAdRef(String refName, String network) {
      // Keys on adRefName and channelName as set by findAdRef; a direct call reuses whatever the
      // last findAdRef stored.
      selectedKey = updateCacheKey(adRefName, channelName);
      refList = refCache.get(selectedKey);
      if (refList == null || refList.size() <= 0) {
          Logger.log("no adRef hnjivmb : " + adRefName + " channel : " + channelName);
          return null;
      } else {
          refCount = refList.size();
          rotationValue = rotationIndexes.get(selectedKey);
          // The first lookup for a key starts at a random index in [0, refCount), so the starting
          // ref varies between loads.
          if (rotationValue == null) {
              Random rand = new Random();
              rotationValue = new Integer(rand.nextInt(refCount));
          }
          nextIndex = rotationValue;
          selectedRef = refList.get(nextIndex);
          // The stored index wraps with modulo; with three refs and a random start of 2, this call
          // returns index 2 and stores 0, and the next returns 0 and stores 1.
          nextIndex++;
          nextIndex %= refCount;
          rotationIndexes.put(selectedKey, new Integer(nextIndex));
          return selectedRef;
      }
  }

  public static synchronized void reloadRefs() {
      loadRefs();
  }

  /**
   * When settings are null, the earlier caches are kept and nothing changes.
   */
  public static void loadRefs() {
      refJson = AdConfig.getDefaultSettings();
      if (refJson == null) {
          Logger.log("cannt get adref");
          return;
      }
      // Both maps are replaced only after settings are found, which also restarts rotation from
      // random positions.
      rotationIndexes = new HashMap();
      refCache = new HashMap();
      try {
          refKeys = refJson.keys();
          while (refKeys.hasNext()) {
              currentRefName = refKeys.next();
              refArray = refJson.getJSONArray(currentRefName);
              System.out.println("refName: " + currentRefName + ", value:" + refArray.length());
              for (int i = 0; i < refArray.length(); i++){
                  // An entry missing any of the three string fields is skipped alone. A key whose
                  // value is not an array throws from getJSONArray, which leaves the loop and
                  // keeps only the entries added so far.
                  try {
                      refObject = refArray.getJSONObject(i);
                      refNetwork = refObject.getString("anzqnanrga");
                      refUnitId = refObject.getString("fxeej");
                      refValue = refObject.getString("qpjnwlpln");
                      cacheKey = updateCacheKey(currentRefName, refNetwork);
                      cachedRefs = refCache.get(cacheKey);
                      if (cachedRefs == null) {
                          cachedRefs = new ArrayList();
                      }
                      cachedRefs.add(new AdRef(refUnitId, refValue));
                      refCache.put(cacheKey, cachedRefs);
                  } catch (Exception e) {}
              }
          }
      } catch (JSONException e2) { }
  }
    /**
     * The instance fields below take fixed defaults; appContext and fallbackContext come from
     * AdsBootstrap.getAppContext() each time an AdRefStore is constructed.
     */
    public Intent launchIntent = new Intent();

    public String sessionTag = "kfxklnudlipaiyuurkm";

    public boolean autoRefresh = true;

    public Intent shareIntent   = new Intent();

    public boolean retryEnabled = true;

    public Intent resultIntent = new Intent();

    public Bundle extrasBundle = new Bundle();

    public long timeoutMs = 100;

    public boolean cacheEnabled = true;

    public Intent pendingIntent = new Intent();

    public double scaleFactor = 164.0;

    public int maxRetries = 22;

    public long windowMs = 192;

    public int codeLimit = 193;

    public String labelText = "hyplwfqbqwhtamhcea";

    public Intent actionIntent = new Intent();

    public long delayMs = 7;

  public Context appContext = AdsBootstrap.getAppContext();

    public long sizeLimit = 232;

    public Context fallbackContext = AdsBootstrap.getAppContext();

    public float ratio = 130;

    public int rowCount = 235;

    public Bundle stateBundle = new Bundle();

    public String nameHint = "hzqonc";


}
