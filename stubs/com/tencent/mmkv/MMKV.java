// Stand-in for com.tencent.mmkv.MMKV, whose native library does not load on the JVM: the members
// PrefStore calls, kept in the SharedPreferences file of the given id, so values live across restarts.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;
import java.util.Set;

public class MMKV {
  public static final int MULTI_PROCESS_MODE = 2;
  private static Context context;
  private final SharedPreferences prefs;

  private MMKV(SharedPreferences prefs) {
    this.prefs = prefs;
  }

  public static String initialize(Context context) {
    MMKV.context = context.getApplicationContext();
    return context.getFilesDir().getAbsolutePath() + "/mmkv";
  }

  public static MMKV mmkvWithID(String mmapID, int mode) {
    return new MMKV(context.getSharedPreferences(mmapID, Context.MODE_PRIVATE));
  }

  public boolean encode(String key, String value) {
    return prefs.edit().putString(key, value).commit();
  }

  public boolean encode(String key, int value) {
    return prefs.edit().putInt(key, value).commit();
  }

  public boolean encode(String key, float value) {
    return prefs.edit().putFloat(key, value).commit();
  }

  public boolean encode(String key, long value) {
    return prefs.edit().putLong(key, value).commit();
  }

  public boolean encode(String key, boolean value) {
    return prefs.edit().putBoolean(key, value).commit();
  }

  public boolean encode(String key, double value) {
    return prefs.edit().putLong(key, Double.doubleToRawLongBits(value)).commit();
  }

  public boolean encode(String key, Set<String> value) {
    return prefs.edit().putStringSet(key, value).commit();
  }

  public boolean encode(String key, byte[] value) {
    return encode(key, Base64.encodeToString(value, Base64.NO_WRAP));
  }

  public boolean encode(String key, Parcelable value) {
    Parcel parcel = Parcel.obtain();
    value.writeToParcel(parcel, 0);
    byte[] bytes = parcel.marshall();
    parcel.recycle();
    return encode(key, bytes);
  }

  public String decodeString(String key, String defaultValue) {
    return prefs.getString(key, defaultValue);
  }

  public int decodeInt(String key, int defaultValue) {
    return prefs.getInt(key, defaultValue);
  }

  public float decodeFloat(String key, float defaultValue) {
    return prefs.getFloat(key, defaultValue);
  }

  public long decodeLong(String key, long defaultValue) {
    return prefs.getLong(key, defaultValue);
  }

  public boolean decodeBool(String key, boolean defaultValue) {
    return prefs.getBoolean(key, defaultValue);
  }

  public double decodeDouble(String key, double defaultValue) {
    return prefs.contains(key) ? Double.longBitsToDouble(prefs.getLong(key, 0L)) : defaultValue;
  }

  public Set<String> decodeStringSet(String key, Set<String> defaultValue) {
    return prefs.getStringSet(key, defaultValue);
  }

  public byte[] decodeBytes(String key, byte[] defaultValue) {
    String value = prefs.getString(key, null);
    return value == null ? defaultValue : Base64.decode(value, Base64.NO_WRAP);
  }
}
