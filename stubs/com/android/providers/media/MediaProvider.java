package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the device's media provider (authority "media"), which the JVM host lacks. Each
 * query indexes the files on the emulated storage afresh into an in-memory table and answers from
 * it: external/images/media, audio/media, video/media (by media type), external/file (all, folders
 * with format 12289) and images/thumbnails (no rows). Hidden folders are not indexed. openFile
 * serves an image by id, for thumbnails.
 */
public class MediaProvider extends ContentProvider {
    private static final String COLUMNS = "_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, title TEXT, _size INTEGER,"
            + " date_added INTEGER, date_modified INTEGER, datetaken INTEGER, mime_type TEXT, media_type INTEGER, format INTEGER,"
            + " bucket_id INTEGER, bucket_display_name TEXT, width INTEGER, height INTEGER, artist TEXT, duration INTEGER";
    /** Ids stay the same for a path across queries. */
    private final HashMap<String, Long> ids = new HashMap<>();
    private final HashMap<Long, String> paths = new HashMap<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    private synchronized long idOf(String path) {
        Long id = ids.get(path);
        if (id == null) {
            id = ids.size() + 1L;
            ids.put(path, id);
            paths.put(id, path);
        }
        return id;
    }

    private static String mimeOf(File file) {
        String name = file.getName();
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ENGLISH));
    }

    private static int mediaTypeOf(String mime) {
        if (mime == null) {
            return 0;
        }
        if (mime.startsWith("image/")) {
            return 1;
        }
        if (mime.startsWith("audio/")) {
            return 2;
        }
        if (mime.startsWith("video/")) {
            return 3;
        }
        boolean document = mime.startsWith("text/") || mime.equals("application/pdf") || mime.contains("msword")
                || mime.contains("ms-excel") || mime.contains("ms-powerpoint") || mime.contains("officedocument");
        return document ? 6 : 0;
    }

    private void index(SQLiteDatabase db, File dir) {
        File[] children = dir.listFiles();
        for (int i = 0; children != null && i < children.length; i++) {
            File file = children[i];
            if (file.isDirectory() && file.getName().startsWith(".")) {
                continue;
            }
            String mime = file.isDirectory() ? null : mimeOf(file);
            ContentValues row = new ContentValues();
            row.put("_id", idOf(file.getPath()));
            row.put("_data", file.getPath());
            row.put("_display_name", file.getName());
            row.put("title", file.getName().replaceFirst("\\.[^.]*$", ""));
            row.put("_size", file.length());
            row.put("date_added", file.lastModified() / 1000);
            row.put("date_modified", file.lastModified() / 1000);
            row.put("datetaken", file.lastModified());
            row.put("mime_type", mime);
            row.put("media_type", mediaTypeOf(mime));
            row.put("format", file.isDirectory() ? 12289 : 0);
            row.put("bucket_id", dir.getPath().toLowerCase(Locale.ROOT).hashCode());
            row.put("bucket_display_name", dir.getName());
            db.insert("files", null, row);
            if (file.isDirectory()) {
                index(db, file);
            }
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        try {
            db.execSQL("CREATE TABLE files (" + COLUMNS + ")");
            db.execSQL("CREATE TABLE thumbnails (_id INTEGER PRIMARY KEY, _data TEXT, image_id INTEGER, kind INTEGER, _display_name TEXT)");
            index(db, Environment.getExternalStorageDirectory());
            // Paths like external/images/media[/id]: the kind picks the table and media type.
            List<String> segments = uri.getPathSegments();
            String kind = segments.size() > 1 ? segments.get(1) : "";
            String where = segments.size() > 2 && segments.get(2).equals("thumbnails") ? ""
                    : kind.equals("images") ? "media_type=1" : kind.equals("audio") ? "media_type=2" : kind.equals("video") ? "media_type=3" : "";
            List<String> args = new ArrayList<>();
            if (segments.size() > 3) {
                where += (where.isEmpty() ? "" : " AND ") + "_id=?";
                args.add(segments.get(3));
            }
            if (selection != null) {
                where += (where.isEmpty() ? "" : " AND ") + "(" + selection + ")";
            }
            if (selectionArgs != null) {
                args.addAll(Arrays.asList(selectionArgs));
            }
            String table = segments.size() > 2 && segments.get(2).equals("thumbnails") ? "thumbnails" : "files";
            Cursor cursor = db.query(table, projection, where.isEmpty() ? null : where, args.toArray(new String[0]), null, null, sortOrder);
            MatrixCursor result = new MatrixCursor(cursor.getColumnNames());
            while (cursor.moveToNext()) {
                Object[] values = new Object[cursor.getColumnCount()];
                for (int i = 0; i < values.length; i++) {
                    values[i] = cursor.getString(i);
                }
                result.addRow(values);
            }
            cursor.close();
            return result;
        } finally {
            db.close();
        }
    }

    private synchronized String pathOf(Uri uri) {
        return paths.get(Long.parseLong(uri.getLastPathSegment()));
    }

    @Override
    public String getType(Uri uri) {
        String path = pathOf(uri);
        return path == null ? null : mimeOf(new File(path));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        String path = pathOf(uri);
        if (path == null) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    /** The rows come from the files themselves, so a deleted file has already left them. */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
