package app.junk.cache;

import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import app.junk.engine.ScanListener;
import app.storage.io.walk.FileWalker;

/**
 * Walks the device storage and reports every file of at least the set size with its kind code
 * (see FoundItem), the progress in percent, and onFinish at the end.
 */
public final class CacheScanTask extends AsyncTask<Void, Object, Void> {
    /** Extensions of each kind code, by index; code 0 is every other file. */
    public static final String[] KIND_EXTENSIONS = {"", "jpg jpeg png gif bmp webp heic", "mp3 wav ogg m4a aac amr flac wma",
            "mp4 3gp mkv avi mov rmvb rm webm flv wmv", "txt doc docx pdf xls xlsx ppt pptx rtf", "apk", "zip rar 7z tar gz"};
    public ScanListener listener;
    /** The smallest file size reported, in bytes. */
    public long minSize;
    public volatile boolean stopped;

    public CacheScanTask(ScanListener listener) {
        this.listener = listener;
    }

    public void setMinSize(long minSize) {
        this.minSize = minSize;
    }

    public void stopScan() {
        stopped = true;
    }

    public static int kindOf(String name) {
        String ext = " " + name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ENGLISH) + " ";
        for (int kind = 1; kind < KIND_EXTENSIONS.length; kind++) {
            if ((" " + KIND_EXTENSIONS[kind] + " ").contains(ext)) {
                return kind;
            }
        }
        return 0;
    }

    @Override
    public Void doInBackground(Void... params) {
        ArrayList<File> files = new ArrayList<>();
        FileWalker.collectFiles(Environment.getExternalStorageDirectory(), files);
        int percent = 0;
        for (int i = 0; i < files.size() && !stopped; i++) {
            File file = files.get(i);
            CacheState.currentPath = file.getPath();
            if (file.length() >= minSize) {
                CacheState.totalSize += file.length();
                publishProgress(new FoundItem(file.getPath(), file.getName(), file.length(), kindOf(file.getName())));
            }
            if ((i + 1) * 100 / files.size() > percent) {
                percent = (i + 1) * 100 / files.size();
                publishProgress(percent);
            }
        }
        return null;
    }

    @Override
    public void onProgressUpdate(Object... values) {
        if (listener == null) {
            return;
        }
        if (values[0] instanceof FoundItem) {
            listener.onItemFound((FoundItem) values[0]);
        } else {
            listener.onProgress((Integer) values[0]);
        }
    }

    @Override
    public void onPostExecute(Void result) {
        if (listener != null) {
            listener.onFinish();
        }
    }
}
