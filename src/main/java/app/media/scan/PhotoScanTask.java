/*
 * Runs a MediaStore image query on a background thread and streams each non-video row to a
 * JunkScanListener as a MediaFile of JunkType.MYPHOTO, one progress update per file. The scan
 * needs a directory list from RuleLoader, or failing that the external storage root, and without
 * either it reports onCancel. The cursor is read only on API 29 and above, newest-modified rows
 * first; on older versions the query is run and closed without publishing. When the background
 * work ends, onPostExecute reports onAppFound(MediaType.PHOTO) on success or onCancel otherwise.
 */
package app.media.scan;

import android.annotation.TargetApi;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import app.junk.FeatureFlag;
import app.junk.engine.JunkScanListener;
import app.junk.type.MediaType;
import app.junk.type.JunkType;
import app.scan.rule.RuleLoader;
import com.cm.plugincluster.junkengine.junk.bean.MediaFile;
import util.codec.CaseUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * 相册照片扫描任务.
 */
public final class PhotoScanTask extends AsyncTask {
    public static final String cameraDir = Environment.getExternalStorageDirectory().toString() + "/DCIM/Camera";
    /**
     * Derived from String.hashCode of the lower-cased camera path, so paths that differ only in
     * letter case give the same id.
     */
    public static final String cameraId = String.valueOf(CaseUtils.toLower(cameraDir).hashCode());
    public Context context;
    public JunkScanListener listener;

    /**
     * Filled by scanPhotos from RuleLoader, or set to just the storage root when the loader
     * returns null; it is null until a scan runs.
     */
    public ArrayList<String> scanDirs = null;

    public PhotoScanTask(Context context, JunkScanListener listener) {
        this.context = context;
        this.listener = listener;
    }

    private Boolean scanSafely() {
        try {
            // Any Throwable from scanPhotos becomes FALSE, so onPostExecute always receives a
            // non-null Boolean.
            return Boolean.valueOf(scanPhotos(null));
        } catch (Throwable th) {

        }
        return Boolean.FALSE;
    }

    /**
     * Returns false only when no directory list is available; exceptions during the query or while
     * reading rows are logged or printed, and the method still returns true.
     */
    @TargetApi(11)
    private boolean scanPhotos(FeatureFlag flag) {
        String externalStorageDirectory = Environment.getExternalStorageDirectory().toString();
        RuleLoader ruleLoader = new RuleLoader();
        scanDirs = ruleLoader.load();
        // The storage root is used only when the loader returns null; an empty list from the
        // loader is kept as it is.
        if (!TextUtils.isEmpty(externalStorageDirectory) && scanDirs == null) {
            scanDirs = new ArrayList<>();
            scanDirs.add(externalStorageDirectory);
        }
        if (scanDirs == null) {
            return false;
        }

        String[] query_param = new String[]{"_id", "_data", "_size", "date_modified", "mime_type", "media_type", "datetaken", "date_added"};
        // From API 29, column 1 is the display name and column 5 is the file path.
        if (Build.VERSION.SDK_INT >= 29) {
            query_param = new String[]{"_id", MediaStore.Images.ImageColumns.DISPLAY_NAME, "_size", "date_modified", "mime_type", "_data", "datetaken", "date_added"};
        }

        try {
            Cursor cursor = null;
            if (Build.VERSION.SDK_INT >= 29) {
                // Asks only for images with a positive size, newest modification first, so
                // listeners receive the most recent photos first.
                cursor = this.context.getContentResolver().query(MediaStore.Images.Media.getContentUri("external"), query_param, "_size > 0", null, "date_modified DESC");
            } else {
                // 低版本只执行查询, 结果不使用
                cursor = this.context.getContentResolver().query(MediaStore.Files.getContentUri("external"), query_param, "(media_type=1 or media_type=3) and format!=12289 and _size > 0", null, "date_modified DESC");
                // On older versions the cursor is closed at once, so no rows are published and the
                // task still reports success.
                if (cursor != null) {
                    cursor.close();
                }
                cursor = null;
            }
            if (cursor != null) {
                new StringBuilder("###query count:").append(cursor.getCount());

                try {
                    if (cursor.moveToFirst()) {
                        do {
                            long id = cursor.getLong(0);
                            String path = cursor.getString(1);
                            // On older versions displayName just holds the path and is not used
                            // for the name.
                            String displayName = path;
                            if (Build.VERSION.SDK_INT >= 29) {
                                path = cursor.getString(5);
                            }
                            long size = cursor.getLong(2);
                            long dateModified = cursor.getLong(3);
                            String mimeType = cursor.getString(4);
                            long dateTaken = cursor.getLong(6);
                            long dateAdded = cursor.getLong(7);
                            // Rows with an empty path are skipped entirely.
                            if (!TextUtils.isEmpty(path)) {
                                scanDirs.iterator();
                                MediaFile mediaFile = new MediaFile(JunkType.MYPHOTO);
                                mediaFile.setPath(path);
                                mediaFile.setId(id);
                                mediaFile.setDateModified(dateModified);
                                mediaFile.setSize(size);
                                mediaFile.setMimeType(mimeType);
                                // Media type is set to 1 for every entry, whatever the row's
                                // media_type column holds.
                                mediaFile.setMediaType(1);
                                mediaFile.setDateTaken(dateTaken);
                                mediaFile.setDateAdded(dateAdded);
                                // From API 29 the stored display name is used when it is
                                // non-empty; otherwise the name is the last path segment, e.g.
                                // IMG_1.jpg from /sdcard/DCIM/Camera/IMG_1.jpg.
                                mediaFile.setName(Build.VERSION.SDK_INT >= 29 && !TextUtils.isEmpty(displayName) ? displayName : new File(mediaFile.getPath()).getName());

                                new StringBuilder("###PHOTO mediaFile:").append(mediaFile);
                                // Entries whose getMimeType() value contains "video" are not
                                // published. Each progress update carries one file.
                                if (this.listener != null && !mediaFile.getMimeType().contains("video")) {
                                    path.lastIndexOf(47);
                                    publishProgress(new MediaFile[]{mediaFile});
                                }
                            }
                        } while (cursor.moveToNext());
                    }
                } catch (Exception e) {
                    // An exception while reading rows ends the loop, and files already published
                    // stay published.
                    e.printStackTrace();
                } finally {
                    if (cursor != null && !cursor.isClosed()) {
                        cursor.close();
                    }

                }
            }

            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        } catch (Exception e2) {
            // Failures outside row reading, such as a failed query, are logged with this task's
            // toString() as the tag.
            Log.e(toString(), "doScan: " + e2.toString());
        } catch (Throwable th) {
            ((Cursor) null).close();
        }
        return true;
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        // Runs on the AsyncTask worker thread, and its arguments are ignored.
        return scanSafely();
    }

    @Override
    public final void onPostExecute(Object obj) {
        // Runs on the main thread after doInBackground; bool comes from scanSafely and is never
        // null.
        Boolean bool = (Boolean) obj;
        super.onPostExecute(bool);
        if (listener != null) {
            if (bool.booleanValue()) {
                listener.onAppFound(MediaType.PHOTO);
            } else {
                listener.onCancel();
            }
        }
    }

    @Override
    public final void onProgressUpdate(Object[] objArr) {
        // Runs on the main thread for each publishProgress call. The array always holds one file,
        // and listener is non-null here because scanPhotos publishes only when it is set.
        MediaFile[] mediaFileArr = (MediaFile[]) objArr;
        super.onProgressUpdate(mediaFileArr);
        listener.onMediaFound(MediaType.PHOTO, mediaFileArr[0]);
    }

}
