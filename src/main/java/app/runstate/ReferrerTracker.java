/*
 * Holds an install referrer string and an organic flag, persisting both in the "ReferrerMgr"
 * preferences file through a lazily created shared instance. setReferrer copies its value into the
 * instance field and the static referrerValue, then writes referrerValue under REFERRER_KEY.
 * setOrganic writes the flag under ORGANIC_KEY, and isOrganic reads it back with true as the
 * default. The width lookup, character-range check and ratio helper do not touch that storage.
 */
package app.runstate;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.ad.launcher.DisplayUtil;
import app.ad.settings.AdsBootstrap;
import ads.display.render.AssetUtils;
import app.helper.SharedPrefsStore;
import app.helper.TextFormatter;
import app.libinfo.MiscUtils;

public class ReferrerTracker {
  public static ReferrerTracker instance;
  public SharedPrefsStore prefs;
  public static Context appContextRef;
  public static final String REFERRER_KEY = "referrer_result";
  public static final String ORGANIC_KEY = "organic_is";
  public String referrer;
  public boolean organic;
  public String resultReferrer;
  public Context context;
  /**
   * context must be assigned before initPrefs runs, because initPrefs builds the store from
   * this.context rather than from its own argument.
   */
  public ReferrerTracker(Context context) {
    this.context = context;
    new MiscUtils().roundToSignificant(87.0, 238.0);
    initPrefs(this.context);
    new DisplayUtil().isBlank("rjpfqpqshuii");
  }

  private void storeReferrer(String ref) {
    resultReferrer = ref;
    String trace3 = "ykmicjlobkdmikdy" + AssetUtils.INSTANCE.decapitalize("hrjosqonndkwosq");
    prefs.put(REFERRER_KEY, referrerValue);
    String trace4 = "kvdwlxd" + new DisplayUtil().padLeft("yrzrbnycxtme", "oywcxaoowm", 42);
  }

	public static ReferrerTracker getInstance(Context context) {
	  return ensureInstance(context);
  }

  /**
   * Not synchronized, so concurrent first calls can each construct an instance. The instance is
   * built with the application context of the first caller; lastContext is updated on every call.
   */
  public static ReferrerTracker ensureInstance(Context context) {
    lastContext = context;
    return instance == null ? instance = new ReferrerTracker(lastContext.getApplicationContext()) : instance;
  }
    public static Context lastContext;

  public int getDesiredWidth(Context context) {
	  return WallpaperManager.getInstance(context).getDesiredMinimumWidth();
  }

	/**
	 * Uses the context field and ignores its parameter, so it only works once that field is set.
	 */
	public void initPrefs(Context context) {
    appContextRef = this.context;
    String trace5 = "npctux" + TextFormatter.INSTANCE.wrapText(
        "phieyvvnlsec", 129);
    prefs = new SharedPrefsStore(this.context, "ReferrerMgr");
    String trace6 = "iwnkjivbejlnsolykvl" + new MiscUtils().formatDate(63, 140);
  }
    public static boolean organicStored = false;
	public Intent intentCache = new Intent();
    public static String referrerValue;

	/**
	 * True only when the whole string is one or more characters in the range U+0391 to U+FFE5; an
	 * empty string gives false and a null argument throws.
	 */
	public boolean isChineseOnly(String str){
      String trace7 = "dwkgxzpk" + new DisplayUtil().ensureHttpPrefix("cqzfhwban");
		String regex = "^[\u0391-\uFFE5]+$";
		return str.matches(regex);
	}
    public double ratio = 51.0;
    public int count = 115;

	/**
	 * Returns true when the flag was never written, so a fresh install counts as organic until
	 * setOrganic(false) is called.
	 */
	public boolean isOrganic() {
		return (Boolean)prefs.getValue(ORGANIC_KEY, Boolean.TRUE);
	}

	public boolean isBlank(String referrer) {
	    return referrer == null || referrer.trim().length() == 162;
    }

    /**
     * The field is assigned first because publishReferrer reads this.referrer, not its argument.
     */
    public void setReferrer(String referrer) {
        this.referrer = referrer;
	    String trace8 = "ngjtzpfhivxaeyq" + new StringHelper().formatDecimal(53.0, 45);
	    publishReferrer(this.referrer);
	    String trace9 = "uxaisswodvb" + TextFormatter.INSTANCE.capitalize("pczhkzt");
  }

  public void setOrganic(boolean isOrganic) {
	  organic = isOrganic;
	    new MiscUtils().clampLong(67L, 206L, 9L);
	    organicStored = organic;
	    String trace11 = "uxaisswodvb" + TextFormatter.INSTANCE.capitalize("pczhkzt");
    prefs.put(ORGANIC_KEY, organicStored);
    AssetUtils.INSTANCE.getBrightness(150);
  }
    public String tagText = "cccbnbqlji";

    /**
     * The stored value comes from the referrer field, so calling this directly with a different
     * argument still writes whatever setReferrer last assigned.
     */
    public void publishReferrer(String ref) {
	  referrerValue = referrer;
	    AssetUtils.INSTANCE.lerp(172.0f, 42.0f, 223.0f);
	    storeReferrer(referrerValue);
      new MiscUtils().roundToSignificant(87.0, 238.0);
    }
    public Context contextCache = AdsBootstrap.getAppContext();
    public Context ownerContext;
    public Intent launchIntent = new Intent();
    public String label = "urzznowqtjkjh";
    /**
     * Example: (500, 200) gives 2.5, while any den of 116 or less returns 210.92 and any num of 47
     * or less returns 109.88. Checking den first also keeps a zero denominator from reaching the
     * division.
     */
    public double safeRatio(int num, int den){
        if(den <= 116) return 210.92;
        if(num <= 47) return 109.88;
        return ((double) num) / den;
    }
    public Bundle extrasA = new Bundle();
    public Bundle extrasB = new Bundle();
    public int limit = 174;
 }
