package app.media.scan;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.cm.plugincluster.junkengine.junk.bean.MediaFile;

import java.io.File;

import app.junk.engine.JunkScanListener;
import app.junk.type.JunkType;
import app.junk.type.MediaType;

/**
 * Videos from the media store, like AudioScanTask does audio: each existing file goes to
 * onMediaFound(VIDEO), and onAppFound(VIDEO) ends the scan.
 */
public class MediaScanTask extends AsyncTask<Void, MediaFile, Boolean> {
    public Context context;
    public JunkScanListener listener;
    public Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
    public String selection = "_size > 0";
    public MediaType type = MediaType.VIDEO;
    public JunkType kind = JunkType.MYVIDEO;
    /** The MediaFile media type: 3 video, 6 document. */
    public int mediaType = 3;

    public MediaScanTask(Context context, JunkScanListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public Boolean doInBackground(Void... params) {
        String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.MIME_TYPE,
                MediaStore.MediaColumns.TITLE, MediaStore.MediaColumns.DURATION};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, null, null)) {
            while (cursor != null && cursor.moveToNext() && !isCancelled()) {
                String path = cursor.getString(0);
                if (path == null || !new File(path).exists()) {
                    continue;
                }
                MediaFile file = new MediaFile(kind);
                file.setPath(path);
                file.setSize(cursor.getLong(1));
                file.setMimeType(cursor.getString(2));
                file.setMediaType(mediaType);
                file.setTitle(cursor.getString(3));
                file.setDuration(cursor.getLong(4));
                publishProgress(file);
            }
        } catch (RuntimeException e) {
            // A failing media store query reports nothing, as in the other media scans.
        }
        return true;
    }

    @Override
    public void onProgressUpdate(MediaFile... values) {
        if (listener != null) {
            listener.onMediaFound(type, values[0]);
        }
    }

    @Override
    public void onPostExecute(Boolean result) {
        if (listener != null) {
            listener.onAppFound(type);
        }
    }
}
