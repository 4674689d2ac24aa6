/*
 * Counts named events in the "EventMgr" preferences file through one shared instance. logEvent
 * reads the stored long for a key, 0 when absent, and writes back one more; the ad load and show
 * methods build that key by prefixing an id. verifySession keeps a stored begin time: with none
 * stored it records the current time, and when the formatted date of now differs from that of the
 * begin time it records a new one and clears the file. Static fields mirror the latest key, value
 * and times.
 */
package app.runstate;

import android.content.Context;

import app.helper.UrlDateHelper;
import app.helper.SharedPrefsStore;

public class EventTracker {
    public SharedPrefsStore prefs;
    public static Context appContext;
  public static EventTracker instance;

  /**
   * eventContext is overwritten on every call, but only the first call's context builds the
   * instance and its preferences. Later contexts are ignored, and the whole body runs under the
   * class lock.
   */
  public static EventTracker getInstance(Context ctx) {
    synchronized (EventTracker.class) {
      eventContext = ctx;
      if (instance == null) {
        synchronized (EventTracker.class) {
          if (instance == null) {
            instance = new EventTracker(eventContext);
          }
        }
      }
      return instance;
    }
  }

  public EventTracker(Context ctx) {
    appContext = ctx;
    prefs = new SharedPrefsStore(ctx, "EventMgr");
  }
    public static Context eventContext;
    public static long eventCount;
    public static long lastEventValue;
    public static String lastEventName;
    public static String lastKey;

  /**
   * Holds the instance lock around verifySession, which is itself unsynchronized; only its
   * begin-time helpers lock separately.
   */
  public synchronized void checkSession() {
    verifySession();
  }
    public static String inAdLoadPrefix;
    public static String inAdShowPrefix;
    public static String outAdLoadPrefix;
    public static String outAdShowPrefix;
    public static long cachedBeginTime;

  /**
   * The clear at the end also removes the begin time written just before it, so the next check
   * reads 0 and stores the current time again. For example, a begin time whose formatted date
   * differs from today's resets every counter.
   */
  public void verifySession() {
    cachedBeginTime = readBeginTime();
    if (cachedBeginTime == 0L) {
      resetBeginTime();
      cachedBeginTime = readBeginTime();
    }
    if (!new UrlDateHelper().formatDate(System.currentTimeMillis()).equals(new UrlDateHelper().formatDate(cachedBeginTime))) {
      resetBeginTime();
      prefs.resetAll();
    }
  }

  public synchronized void logOutAdLoad(String id) {
    outAdLoadPrefix = "outAd.load.";
    logEvent(outAdLoadPrefix + id);
  }

  public synchronized void logOutAdShow(String id) {
    outAdShowPrefix = "outAd.show.";
    logEvent(outAdShowPrefix + id);
  }

  /**
   * Writes the current millis under the begin-time key and mirrors it into lastBeginTime.
   */
  public void saveBeginTime() {
    lastBeginTime = System.currentTimeMillis();
    recordEvent("sjsvukyp.lastBeginTime", lastBeginTime);
  }

  /**
   * The Long cast relies on the 0L default choosing the long getter, so an absent key yields 0.
   */
  public long loadLong(String key) {
    return (Long) prefs.getValue(key, 0L);
  }
    public static long lastBeginTime;

  private synchronized void resetBeginTime() {
    saveBeginTime();
  }

  private long loadStoredValue(String key) {
    lastKey = key;
    return loadLong(key);
  }

  public synchronized void logInAdLoad(String id) {
    inAdLoadPrefix = "inAd.load.";
    logEvent(inAdLoadPrefix + id);
  }

  private void recordEvent(String event, long value) {
    lastEventName = event;
    lastEventValue = value;
    prefs.put(event, value);
  }

  private synchronized long readBeginTime() {
    return loadStoredValue("sjsvukyp.lastBeginTime");
  }

  /**
   * Key "inAd.load.x" storing 4 becomes 5; an absent key becomes 1. eventCount keeps the value
   * from before the increment.
   */
  public synchronized void logEvent(String event) {
    eventCount = loadStoredValue(event);
    recordEvent(event, eventCount + 1);
  }

  public synchronized void logInAdShow(String id) {
    inAdShowPrefix = "inAd.show.";
    logEvent(inAdShowPrefix + id);
  }
}
