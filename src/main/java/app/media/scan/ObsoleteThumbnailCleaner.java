/*
 * Scans external-storage image thumbnails on a background thread and reports the space they take
 * as one USELESSTHUMBNAIL result. It runs three passes in order: thumbnails that repeat for one
 * image id, thumbnails whose image row is absent or whose image file is gone, and files in the
 * DCIM/.thumbnails folder that the thumbnail table does not list. Each pass adds paths, sizes and
 * counts to the same shared result, and a flag tracking whether that result has been published is
 * passed from pass to pass. The first find publishes the whole result, and each later find
 * publishes a fresh result that carries only the added size. Progress goes to the listener's
 * onSizeUpdate, and onMediaDone is called when the task ends.
 */
package app.media.scan;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.MediaStore.Images;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import app.junk.FeatureFlag;
import app.junk.model.SdcardRubbishResult;
import app.junk.type.JunkType;
import app.junk.engine.JunkScanListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

/**
 * The task takes no parameters, publishes SdcardRubbishResult values as progress, and finishes
 * with a Boolean that onPostExecute does not inspect.
 */
public final class ObsoleteThumbnailCleaner extends AsyncTask<Void, SdcardRubbishResult, Boolean> {
    public JunkScanListener listener;
    /**
     * The number of distinct image ids gathered before one IN-query is run in the obsolete pass.
     */
    private static final int ROW_LIMIT = 50;
    public Context context;
    /**
     * DATA must stay first, because collectObsoleteFiles reads the image path by column index 0.
     */
    public String[] fileProjection = {MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.SIZE, MediaStore.Files.FileColumns._ID};
    /**
     * DATA must stay first, because the main thumbnail loop reads the thumbnail path by column
     * index 0.
     */
    public String[] thumbProjection = {MediaStore.Images.Thumbnails.DATA, MediaStore.Images.Thumbnails._ID, MediaStore.Images.Thumbnails.IMAGE_ID, MediaStore.Images.Thumbnails.KIND};
    public int count = 0;
    public int lastIndex = -1;
    /**
     * 遍历文件夹获得的缩略图文件集合
     */
    public HashSet<String> thumbFiles = new HashSet<>();

    /**
     * The listener may be null, because every callback checks it first. A null context makes
     * cleanThumbnails fail before its queries, so it returns FALSE.
     */
    public ObsoleteThumbnailCleaner(Context context, JunkScanListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Adds every surplus thumbnail file of each image id that has several thumbnail rows to the
     * result. Returns the updated published flag, which the caller passes on to the next pass.
     * Every failure path returns false, whatever was published before.
     */
    private boolean collectDuplicateThumbs(FeatureFlag flag, ContentResolver contentResolver, SdcardRubbishResult result, boolean isPublished) {
        Cursor cursor;
        Cursor query;
        String[] projection = new String[]{MediaStore.Images.Thumbnails.IMAGE_ID};
        // Holds the existing thumbnail files of one image id and is emptied in the finally block
        // after each id.
        ArrayList arrayList = new ArrayList();
        try {
            // the selection closes the WHERE clause early so that rows are grouped by image_id
            // and only image ids with more than one thumbnail are returned
            cursor = contentResolver.query(Images.Thumbnails.EXTERNAL_CONTENT_URI, projection, "0 == 0) GROUP BY (image_id) HAVING (COUNT(image_id) > 1", null, null);
        } catch (Throwable e) {
            return false;
        }
        // If the grouped query returns null, the loop is skipped and the incoming flag is returned
        // unchanged.
        while (cursor != null) {
            int imageId;
            try {
                // The loop ends when rows run out, or when a non-null flag is enabled. The only
                // shown caller passes null.
                if (!cursor.moveToNext() || (flag != null && flag.isEnabled())) {
                    break;
                }
                imageId = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Thumbnails.IMAGE_ID));
            } catch (Exception e) {
                e.printStackTrace();
                if (!cursor.isClosed()) {
                    cursor.close();
                }
                return false;
            } catch (Throwable e) {
                if (!cursor.isClosed()) {
                    cursor.close();
                }
                return false;
            }
            try {
                // Sorting by _id descending puts the newest thumbnail row first, which is the one
                // the code keeps.
                query = contentResolver.query(Images.Thumbnails.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Thumbnails._ID, MediaStore.Images.Thumbnails.DATA}, "image_id=?", new String[]{Integer.valueOf(imageId).toString()}, "_id desc");
            } catch (Exception e) {
                // If the per-id query fails, only that image id is skipped and the outer loop
                // moves to the next grouped row.
                continue;
            } catch (Throwable e) {
                return false;
            }
            try {
                while (query != null && query.moveToNext()) {
                    int thumbId = query.getInt(query.getColumnIndex(MediaStore.Images.Thumbnails._ID));
                    String path = query.getString(query.getColumnIndex(MediaStore.Images.Thumbnails.DATA));
                    File file = new File(path);
                    // A missing file or a non-regular file is neither kept nor counted, so the
                    // kept entry is the newest one that exists on disk.
                    if (!file.exists() || !file.isFile()) {
                        continue;
                    }
                    ThumbnailEntry entry = new ThumbnailEntry();
                    entry.path = path;
                    entry.thumbId = thumbId;
                    arrayList.add(entry);
                }
                // Example: image 7 has rows 12, 9 and 4, and all three files exist. Row 12 is
                // dropped from the list, and rows 9 and 4 are added, raising the file count by 2.
                if (arrayList.size() > 1) {
                    // the first row (highest _id) is kept, the others are reported
                    Iterator iterator = arrayList.iterator();
                    if (iterator != null && iterator.hasNext()) {
                        iterator.next();
                        iterator.remove();
                    }
                    long sizeBefore = result.getSize();

                    for (ThumbnailEntry item : (ArrayList<ThumbnailEntry>) arrayList) {
                        long length = new File(item.path).length();
                        result.addPath(item.path);
                        result.setSize(result.getSize() + length);
                        result.setFileCount(result.getFileCount() + 1);
                        result.addFolderId(item.thumbId);
                    }
                    // The result grows only by the bytes added for this id. Zero-length files are
                    // still counted, but they do not trigger a publish.
                    long size = result.getSize() - sizeBefore;
                    if (listener != null && size > 0) {
                        // The first publish sends the whole shared result. Later publishes send
                        // only the delta below.
                        if (!isPublished) {
                            publishProgress(result);
                            isPublished = true;
                            arrayList.clear();
                        } else {
                            SdcardRubbishResult result2 = new SdcardRubbishResult(JunkType.USELESSTHUMBNAIL);
                            result2.setSize(size);
                            result2.setSelected(result.isSelected());
                            publishProgress(result2);
                        }
                    }
                }

            } catch (Exception e) {
            } catch (Throwable e) {
                // Any non-Exception Throwable ends the whole pass. The grouped cursor is left to
                // the caller's handling.
                return false;
            } finally {
                try {
                    // Clearing here makes each image id start with an empty list, even after an
                    // exception.
                    arrayList.clear();
                    if (query != null && !query.isClosed()) {
                        query.close();
                    }
                } catch (Exception e2) {

                }
            }
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        // Tells the caller whether the full shared result has already gone to the listener.
        return isPublished;
    }

    /**
     * Runs the duplicate, obsolete and folder passes, which all feed one result. An empty or null
     * thumbnail query ends the run before the obsolete and folder passes, so folder files are then
     * never reported.
     */
    private Boolean cleanThumbnails() {
        Cursor thumbCursor = null;
        try {
            boolean isPublished = false;
            ContentResolver contentResolver = this.context.getApplicationContext().getContentResolver();
            // This single result collects every path, size, count and id across all passes, and it
            // is the object published first.
            SdcardRubbishResult result = new SdcardRubbishResult(JunkType.USELESSTHUMBNAIL);
            result.setApkName("junk_tag_RF_ObsoleteImageThumbnails");
            result.setSourceName("junk_tag_RF_ObsoleteImageThumbnails");
            result.setSelected(true);
            result.setState(1);
            result.setMode(1);
            result.setFilePath("{BBC68FE2-151C-4a94-AD5C-DC37F6A5C852}");

            // 多份同时存在
            isPublished = collectDuplicateThumbs(null, contentResolver, result, isPublished);
            // Emptying the set first keeps a second run of the same instance from reusing stale
            // paths.
            thumbFiles.clear();
            // 获取文件列表
            String folderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/.thumbnails/";
            File file = new File(folderPath);
            if (file.exists() && file.isDirectory()) {
                File[] simpleFiles = new File(folderPath).listFiles();

                // listFiles may return null, and the loop condition guards against it. Subfolders
                // are skipped.
                for (int index = 0; simpleFiles != null && index < simpleFiles.length; index++) {
                    if (simpleFiles[index].isFile()) {
                        thumbFiles.add(simpleFiles[index].getAbsolutePath());
                    }
                }
            }

            // 主流程
            Map<Integer, ThumbnailEntry> entryMap = new ArrayMap();
            // Builds the IN list as an opening bracket followed by comma-separated image ids.
            // Example: ids 3, 8 and 15 give "(3,8,15", and the closing bracket is added when a
            // batch is sent.
            String condition = "(";
            try {
                // With no selection, every thumbnail row in external storage is read.
                thumbCursor = contentResolver.query(Images.Thumbnails.EXTERNAL_CONTENT_URI, thumbProjection, null, null, null);
                if (thumbCursor != null && thumbCursor.getCount() != 0) {
                    while (thumbCursor != null && thumbCursor.moveToNext()) {
                        String nativePath = thumbCursor.getString(0);
                        // Files known to MediaStore are handled by the passes above, not the folder pass.
                        thumbFiles.remove(nativePath);
                        int thumbIndex = thumbCursor.getInt(thumbCursor.getColumnIndex(MediaStore.Images.Thumbnails._ID));
                        int imageIndex = thumbCursor.getInt(thumbCursor.getColumnIndex(MediaStore.Images.Thumbnails.IMAGE_ID));
                        ThumbnailEntry item = new ThumbnailEntry();
                        item.path = nativePath;
                        item.thumbId = thumbIndex;
                        item.imageId = imageIndex;
                        // Each entry starts as obsolete, and collectObsoleteFiles clears the flag
                        // only when it finds a live image.
                        item.obsolete = true;
                        // A length of 1 means only the bracket is present, so the first id gets no
                        // leading comma.
                        condition = condition.length() == 1 ? condition : condition + ",";
                        condition = condition + Long.toString(imageIndex);
                        // Keyed by image id, so a later thumbnail row for the same image replaces
                        // the earlier entry.
                        entryMap.put(imageIndex, item);
                        if (entryMap.size() >= ROW_LIMIT) {
                            // 条件SQL
                            String inClause = condition + ")";
                            long sizeBefore = result.getSize();
                            // 获取文件
                            boolean obsoleteFound = collectObsoleteFiles(contentResolver, entryMap, inClause, result);
                            // The map is emptied after each batch so that the next batch of 50
                            // starts fresh.
                            entryMap.clear();
                            long sizeAfter = result.getSize();
                            if (listener != null && obsoleteFound) {
                                // 如果未发布 发布 设置状态
                                if (!isPublished) {
                                    publishProgress(result);
                                    condition = "(";
                                    isPublished = true;
                                } else {
                                    SdcardRubbishResult result2 = new SdcardRubbishResult(JunkType.USELESSTHUMBNAIL);
                                    result2.setSize(sizeAfter - sizeBefore);
                                    result2.setSelected(result.isSelected());
                                    publishProgress(result2);
                                }
                            }
                            // The id list is reset after every batch, whether or not anything was
                            // published.
                            condition = "(";
                        }
                    }
                    // 关闭cursor
                    if (thumbCursor != null && !thumbCursor.isClosed()) {
                        thumbCursor.close();
                        // Nulling the cursor stops the finally block from closing it again.
                        thumbCursor = null;
                    }
                    // 如果有未处理则单独提交
                    if (!entryMap.isEmpty()) {
                        // The leftover ids, fewer than 50, are sent as one final smaller batch.
                        String inClause = condition + ")";
                        long sizeBefore = result.getSize();

                        boolean obsoleteDone = collectObsoleteFiles(contentResolver, entryMap, inClause, result);
                        long sizeAfter = result.getSize();
                        if (listener != null && obsoleteDone) {
                            if (!isPublished) {
                                // 未发布 发布并且设置发布状态
                                publishProgress(result);
                                isPublished = true;
                            } else {
                                SdcardRubbishResult result3 = new SdcardRubbishResult(JunkType.USELESSTHUMBNAIL);
                                result3.setSize(sizeAfter - sizeBefore);
                                result3.setSelected(result.isSelected());
                                publishProgress(result3);
                            }
                        }
                    }
                    // 直接在目录下找到的
                    if (!thumbFiles.isEmpty()) {
                        long sizeBefore = result.getSize();

                        // Only paths not listed in the thumbnail table remain here. They get no
                        // folder or file id, because they have no MediaStore row.
                        for (String path : thumbFiles) {
                            long length = new File(path).length();
                            result.addPath(path);
                            result.setSize(result.getSize() + length);
                            result.setFileCount(result.getFileCount() + 1);
                        }
                        long addedSize = result.getSize() - sizeBefore;
                        if (listener != null && addedSize > 0) {
                            if (!isPublished) {
                                // 未发布 发布并且设置发布状态
                                publishProgress(result);
                                isPublished = true;
                            } else {
                                SdcardRubbishResult result4 = new SdcardRubbishResult(JunkType.USELESSTHUMBNAIL);
                                result4.setSize(addedSize);
                                result4.setSelected(result.isSelected());
                                publishProgress(result4);
                            }
                        }
                    }
                    return true;
                }

            } catch (Exception e) {
                // An exception in the query block is swallowed, and the finally block still
                // returns TRUE.
                e.getLocalizedMessage();
            } finally {
                if (thumbCursor != null && !thumbCursor.isClosed()) {
                    thumbCursor.close();
                }
                // Returning from finally makes every path through the inner try return TRUE,
                // including the early return and any exception.
                return Boolean.TRUE;
            }
        } catch (Throwable E) {
            // FALSE comes only from failures outside the inner try, such as a null context or a
            // failing duplicate pass.
            return Boolean.FALSE;
        }
    }

    /**
     * Marks each entry of one batch as live when its image row exists and its file is on disk. It
     * then adds every still-obsolete entry to the result and returns whether any was added.
     */
    private boolean collectObsoleteFiles(ContentResolver contentResolver, Map<Integer, ThumbnailEntry> regesterMap, String inClause, SdcardRubbishResult result) {
        Cursor imageCursor = null;
        boolean change = false;
        // A null resolver, an empty clause or an empty map returns false without running a query.
        if (contentResolver != null && !TextUtils.isEmpty(inClause) && !regesterMap.isEmpty()) {
            try {
                imageCursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, fileProjection, "_id IN " + inClause, null, null);
                // The sentinel can never equal a real cursor position, so the first failure always
                // lets reading continue.
                int failedPosition = Integer.MIN_VALUE;
                while (true) {
                    try {
                        while (imageCursor != null && imageCursor.moveToNext()) {
                            int fileIndex = imageCursor.getInt(imageCursor.getColumnIndex(MediaStore.Files.FileColumns._ID));
                            String nativePath = imageCursor.getString(0);
                            File file = new File(nativePath);
                            // A row whose image file is missing leaves its entry obsolete, just
                            // like an id that has no row at all.
                            if (file.exists()) {
                                ThumbnailEntry entry = regesterMap.get(fileIndex);
                                if (entry != null) {
                                    entry.obsolete = false;
                                }
                            }
                        }
                        break;
                    } catch (Exception e) {
                        // a failing row is skipped and reading goes on with the next one; reading
                        // stops when the cursor fails twice at the same position
                        if (imageCursor.getPosition() == failedPosition) {
                            break;
                        }
                        failedPosition = imageCursor.getPosition();
                    }
                }
            } catch (Throwable e) {
            } finally {
                if (imageCursor != null && !imageCursor.isClosed()) {
                    imageCursor.close();
                }
            }

            // Example: the batch holds ids 3, 8 and 15, rows come back for 3 and 8, and the file
            // for 8 is missing. Entries 8 and 15 are then reported.
            for (ThumbnailEntry entry : regesterMap.values()) {
                if (entry.obsolete) {
                    long length = new File(entry.path).length();
                    result.addPath(entry.path);
                    result.setSize(result.getSize() + length);
                    result.setFileCount(result.getFileCount() + 1);
                    result.addFolderId(entry.thumbId);
                    result.addFileId(entry.imageId);
                    change = true;
                }
            }
        }
        // True only if at least one entry was added, which the caller uses to decide whether to
        // publish.
        return change;
    }

    @Override
    public final Boolean doInBackground(Void... none) {
        // The whole scan runs on the worker thread, and the listener is reached only through
        // publishProgress.
        return cleanThumbnails();
    }

    /**
     * Each publishProgress call in this class passes exactly one result, so only the first element
     * is forwarded.
     */
    @Override
    public final void onProgressUpdate(SdcardRubbishResult[] results) {
        super.onProgressUpdate(results);
        if (listener != null) {
            listener.onSizeUpdate(results[0]);
        }
    }

    /**
     * onMediaDone is called whatever the returned value is, including after a failed scan.
     */
    @Override
    public final void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        if (listener != null) {
            listener.onMediaDone();
        }

    }

    /**
     * Leaves the context and listener null. A task built this way fails in cleanThumbnails and
     * reports nothing.
     */
    public ObsoleteThumbnailCleaner() {
    }

    /**
     * Holds one thumbnail row. The obsolete flag and imageId are set only in the obsolete pass,
     * and the duplicate pass fills just the path and thumbId.
     */
    public final class ThumbnailEntry {
        public boolean obsolete;
        public int thumbId;
        public int imageId;
        public String path;

        public ThumbnailEntry() {
        }
    }
}
