/*
 * Opens the SQLite file for the APK info cache and defines its one table: an autoincrement id, a
 * unique APK path, a last-updated text and an info text. Both onCreate and onUpgrade run the same
 * CREATE TABLE IF NOT EXISTS statement, so a version 1 database gains the table on upgrade, and
 * running the statement again changes nothing. The store class builds its queries and trim trigger
 * from the constants here.
 */
package app.scan.store;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class PkgInfoDbHelper extends SQLiteOpenHelper{

    static final String KEY_ID = "_id";
    static final String KEY_APK_FULL_PATH = "apk_path";
    static final String KEY_APK_LAST_UPDATED = "last_updated";
    static final String KEY_APK_INFO = "pkginfo";

    private static final String DATABASE_NAME = "LargeAppDatabase.db";

    static final String SIMPLIFIED_APP_TABLE_NAME = "clean_sdk_simplifiedapp";
    public static final String[] columns = { KEY_ID,KEY_APK_FULL_PATH,KEY_APK_LAST_UPDATED,KEY_APK_INFO};

    private static final int DATABASE_VERSION = 2;


    /**
     * Kept as a string because it is spliced straight into the trigger's SQL text.
     */
    static final String MAX_RETAIN_NUMBER = "1000";
    private static final String CREATE_SIMPLIFIED_APP_TABLE =
            "CREATE TABLE IF NOT EXISTS " + SIMPLIFIED_APP_TABLE_NAME +" ("
                    + " "+ KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + KEY_APK_FULL_PATH + " TEXT UNIQUE, "
                    + KEY_APK_LAST_UPDATED + " TEXT, "
                    + KEY_APK_INFO +" TEXT)" ;


    public PkgInfoDbHelper(Context context) {
        this(context, null);
    }

    public PkgInfoDbHelper(Context context, SQLiteDatabase.CursorFactory factory){
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }


    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_SIMPLIFIED_APP_TABLE);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
           new StringBuilder("######onUpgrade DB from [").append(oldVersion).append("]").append(newVersion);

        // DATABASE_VERSION is 2, so every upgrade reaches this branch.
        if(newVersion > 1) {
            new StringBuilder("######onUpgrade DB from ")
                    .append(oldVersion)
                    .append(" to ")
                    .append(newVersion);
            db.execSQL(CREATE_SIMPLIFIED_APP_TABLE);
        }


    }
}
