/*
 * Wraps one named preferences file behind an untyped put/get pair, choosing the typed editor or
 * getter call from the runtime class of the value on writes, or of the default on reads. The
 * constructor gets the file from PrefsProvider.getPreferences through init and openPrefs. Every
 * write and clear ends with apply, so changes land in memory at once and reach disk
 * asynchronously.
 */
package app.helper;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public class SharedPrefsStore {
    public SharedPreferences prefs;

    public SharedPrefsStore(Context ctx, String name) {
        init(ctx, name);
    }

    /**
     * A value of any type outside the six branches, null included, matches nothing, so no key is
     * written, though apply still runs on the empty edit. A Set is cast unchecked to Set<String>,
     * and its elements are not checked here.
     */
    private void putValue(String key, Object value) {
        SharedPreferences.Editor editor = prefs.edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Set) {
            editor.putStringSet(key, (Set<String>) value);
        }
        editor.apply();
    }

    /**
     * Same effect as clear: every key in this preferences file is removed, not only the ones this
     * class wrote.
     */
    public void resetAll() {
        clear();
    }

    public void clear() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * The default's class picks the getter, so callers must pass a default of the stored type;
     * getValue("k", 0L) reads a long and returns 0 when the key is absent. A null default, or one
     * of any other class, returns null.
     */
    public Object getValue(String key, Object def) {
        if (def instanceof String) {
            return prefs.getString(key, (String) def);
        } else if (def instanceof Integer) {
            return prefs.getInt(key, (Integer) def);
        } else if (def instanceof Float) {
            return prefs.getFloat(key, (Float) def);
        } else if (def instanceof Long) {
            return prefs.getLong(key, (Long) def);
        } else if (def instanceof Boolean) {
            return prefs.getBoolean(key, (Boolean) def);
        } else if (def instanceof Set) {
            return prefs.getStringSet(key, (Set<String>) def);
        }
        return null;
    }

    public void openPrefs(Context ctx, String name) {
        prefs = PrefsProvider.getPreferences(ctx, name);
    }

    public void init(Context ctx, String name) {
        openPrefs(ctx, name);
    }

    public void put(String key, Object value) {
        putValue(key, value);
    }
}
