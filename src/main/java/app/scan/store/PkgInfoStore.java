/*
 * Caches one info string per APK path in the helper's table and returns it only while the file's
 * modification time is unchanged. ensureTrimTrigger opens the writable database into the shared
 * field and installs a trigger that caps the row count. queryInfo also opens the database lazily,
 * but insertInfo uses the field as it is, so one of those two must run before any insert. A
 * rewritten APK gets a new modification time, so its old row stops matching and is replaced on the
 * next insert for that path.
 */
package app.scan.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

public final class PkgInfoStore {
    public SQLiteDatabase database = null;
    public PkgInfoDbHelper dbHelper = null;

    public PkgInfoStore(Context context) {
        super();
        if (dbHelper == null) {
            dbHelper = new PkgInfoDbHelper(context);
        }else{
            dbHelper.close();
            dbHelper = new PkgInfoDbHelper(context);
        }
    }


    /**
     * Does nothing once the database is open. The trigger is dropped first so that CREATE IF NOT
     * EXISTS always installs the current definition. On an SQL error both handles are closed and
     * the field is reset, so a later call tries again.
     */
    public final synchronized void ensureTrimTrigger() {
        if (database == null) {
            try {
                database = dbHelper.getWritableDatabase();

                String dropOldTrigger = "DROP TRIGGER if exists delete_app_info";
                database.execSQL(dropOldTrigger);

                // After each insert, delete the oldest rows so that at most MAX_RETAIN_NUMBER remain.
                String scCreateTrimTrigger = String.format("CREATE TRIGGER if not exists delete_app_info " +
                        "AFTER INSERT ON %1$s " +
                        "WHEN (select count(*) from %1$s) > %2$s " +
                        "BEGIN " +
                        "DELETE FROM %1$s " +
                        "WHERE %1$s.%3$s IN  " +
                        "(SELECT %1$s.%3$s " +
                        "FROM %1$s " +
                        "ORDER BY %1$s.%3$s " +
                        "limit (select count(*) -%2$s from %1$s )" +
                        "); " +
                        "END",
                        PkgInfoDbHelper.SIMPLIFIED_APP_TABLE_NAME,
                        PkgInfoDbHelper.MAX_RETAIN_NUMBER,
                        PkgInfoDbHelper.KEY_ID);
                // Example with a cap of 1000: the insert that makes 1001 rows fires the trigger,
                // the limit works out to 1001 - 1000 = 1, and the row with the smallest id is
                // deleted.
                database.execSQL(scCreateTrimTrigger);
            } catch (SQLException e) {
                e.printStackTrace();

                if(database != null){
                    database.close();
                    dbHelper.close();
                    database = null;
                }

            }
        }
    }

    /**
     * Because the path column is UNIQUE, CONFLICT_REPLACE swaps out the old row for that path. The
     * new row gets a fresh id, so trimming treats it as the newest.
     */
    public final long insertInfo(String packageFullPath, String initialCapacityInfo) {
        File file = new File(packageFullPath);
        String lastModified = Long.toString(file.lastModified());

        ContentValues values = new ContentValues();
        values.put(PkgInfoDbHelper.KEY_APK_FULL_PATH, packageFullPath);
        values.put(PkgInfoDbHelper.KEY_APK_LAST_UPDATED, lastModified);
        values.put(PkgInfoDbHelper.KEY_APK_INFO, initialCapacityInfo);
        return database.insertWithOnConflict(PkgInfoDbHelper.SIMPLIFIED_APP_TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public final String queryInfo(String packageFullPath) {
        String info = null;
        File file = new File(packageFullPath);
        // Compared as text against the stored value; File.lastModified gives 0 for a missing file.
        String lastModified = Long.toString(file.lastModified());
        try {
            if(database == null)
                database = dbHelper.getWritableDatabase();

            String selection = PkgInfoDbHelper.KEY_APK_FULL_PATH + " = ?" + " AND " + PkgInfoDbHelper.KEY_APK_LAST_UPDATED + " = ?";
            String[] selectionArgs = {packageFullPath, lastModified};
            Cursor cursor = database.query(PkgInfoDbHelper.SIMPLIFIED_APP_TABLE_NAME, PkgInfoDbHelper.columns, selection, selectionArgs, null, null, null);

            if (cursor.moveToNext()) {
                info = cursor.getString(cursor.getColumnIndex(PkgInfoDbHelper.KEY_APK_INFO));
            }

            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return info;
    }



}
