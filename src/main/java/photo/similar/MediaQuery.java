/*
 * Reads image rows from the external MediaStore images table, oldest taken first, and keeps only
 * rows whose bucket is named DCIM or camera in any letter case. Each kept row becomes a PhotoInfo
 * carrying its path, added and taken dates, media id and byte size. Without an application context
 * it returns an empty list instead of querying, and the cursor is closed once all rows are read.
 */
package photo.similar;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import app.junk.engine.JunkEngineImpl;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public final class MediaQuery {
    /**
     * Formats with at most two decimal places and no trailing zeros, so 3.3379 becomes "3.34" and
     * 2.0 becomes "2".
     */
    public static DecimalFormat sizeFormat = new DecimalFormat("#.##");
    /**
     * Columns requested for each image row; values are looked up by column name, so their order
     * here does not affect the reads below.
     */
    public static final String[] PROJECTION = {"_display_name", "_data", "_id", "bucket_id", "bucket_display_name", "_size", "mime_type", "date_added", "date_modified", "datetaken", "width", "height"};
    public static final String[] SIZE_PROJECTION = {"height", "width"};

    public static List<PhotoInfo> queryPhotos() {
        Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        if (JunkEngineImpl.getAppContext() != null) {
            // Sorting by datetaken ascending gives photos in time order, which
            // SimilarScanTask.scanPhotos needs because it compares each photo only with the one
            // before it.
            Cursor cursor = JunkEngineImpl.getAppContext().getContentResolver().query(contentUri, PROJECTION, null, null, "datetaken asc");
            List<PhotoInfo> arrayList = new ArrayList<>();
            // A null cursor, a closed cursor or an empty result skips the loop and yields an empty
            // list.
            if (!(cursor == null || cursor.isClosed() || !cursor.moveToFirst())) {
                do {
                    String bucketName = cursor.getString(cursor.getColumnIndex("bucket_display_name"));
                    // Rows from any other album, or with no bucket name, add nothing to the
                    // result.
                    if (!TextUtils.isEmpty(bucketName) && (bucketName.equalsIgnoreCase("DCIM") || bucketName.equalsIgnoreCase("camera"))) {
                        String path = cursor.getString(cursor.getColumnIndex("_data"));
                        String displayName = cursor.getString(cursor.getColumnIndex("_display_name"));
                        if (displayName != null) {
                            String fileName;
                            if (TextUtils.isEmpty(displayName)) {
                                fileName = "";
                            } else {
                                if (displayName.endsWith("/")) {
                                    int lastIndexOf = displayName.lastIndexOf("/");
                                    if (lastIndexOf >= 0 || lastIndexOf < displayName.length()) {
                                        displayName = displayName.substring(0, lastIndexOf);
                                    }
                                }
                                int lastIndexOf = displayName.lastIndexOf("/");
                                if (lastIndexOf != -1) {
                                    displayName = displayName.substring(lastIndexOf + 1);
                                }
                                fileName = displayName;
                            }
                            int dotIndex = fileName.lastIndexOf(".");
                            if (dotIndex > 0) {
                                fileName.substring(0, dotIndex);
                            }
                        }
                        Long size = cursor.getLong(cursor.getColumnIndex("_size"));
                        long sizeValue = size;
                        long id = 0;
                        if (sizeValue > 0) {
                            double scaled = sizeValue;
                            if (sizeValue >= 1024) {
                                String unit;
                                if (scaled >= 1024.0d) {
                                    scaled /= 1024.0d;
                                    if (scaled >= 1024.0d) {
                                        scaled /= 1024.0d;
                                        unit = "MB";
                                    } else {
                                        unit = "KB";
                                    }
                                    if (scaled >= 1024.0d) {
                                        scaled /= 1024.0d;
                                        unit = "GB";
                                    }
                                } else {
                                    unit = "B";
                                }
                                // the readable size text is built but not used
                                String sizeText = (!unit.equals("MB") && !unit.equals("GB") ? Integer.toString((int) scaled) : sizeFormat.format(scaled)) + unit;
                            }
                        }
                        cursor.getString(cursor.getColumnIndex("mime_type"));
                        // Both dates stay as raw column text; datetaken is later parsed as a long
                        // count of milliseconds, and a null there counts as time 0.
                        String dateAdded = cursor.getString(cursor.getColumnIndex("date_added"));
                        cursor.getString(cursor.getColumnIndex("date_modified"));
                        String dateTaken = cursor.getString(cursor.getColumnIndex("datetaken"));
                        cursor.getString(cursor.getColumnIndex("bucket_display_name"));
                        String.valueOf(cursor.getLong(cursor.getColumnIndex("bucket_id")));
                        // The id goes through its decimal text and is parsed only when it has
                        // fewer than 18 characters; a longer one leaves id at 0.
                        String idText = String.valueOf(cursor.getLong(cursor.getColumnIndex("_id")));
                        if (idText.length() < 18) {
                            id = Long.parseLong(idText);
                        }
                        // The size passed on is the raw byte count from the _size column.
                        arrayList.add(new PhotoInfo(path, dateAdded, dateTaken, id, size.longValue()));
                    }
                } while (cursor.moveToNext());
            }
            if (cursor != null) {
                cursor.close();
            }
            // Returned even when no row matched, so this method gives an empty list rather than
            // null.
            return arrayList;
        }
        return new ArrayList<>();
    }
}
