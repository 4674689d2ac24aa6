package app.helper;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsProvider {
    public static SharedPreferences getPreferences(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
