package app.junk.bigfile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.junk.engine.JunkScanListener;
import app.junk.engine.StorageScanTask;
import app.storage.io.walk.FileWalker;

/**
 * File junk on the device storage: APK files (onBigFileFound), log files (onGroupFound) and
 * temporary files (onCacheItem). At the end each of the three kinds reports done: onApkDone,
 * onDuplicateDone and onSimilarDone.
 */
public final class BigFileScanTask extends StorageScanTask {

    public BigFileScanTask(JunkScanListener listener) {
        super(listener);
    }

    /** ".apk", ".log", ".tmp" or ".temp", else null. */
    public static String junkExtension(String path) {
        String name = path.toLowerCase(Locale.ENGLISH);
        for (String ext : new String[]{".apk", ".log", ".tmp", ".temp"}) {
            if (name.endsWith(ext)) {
                return ext;
            }
        }
        return null;
    }

    @Override
    protected void collect(File root, List<File> out) {
        ArrayList<File> files = new ArrayList<>();
        FileWalker.collectFiles(root, files);
        for (File file : files) {
            if (junkExtension(file.getName()) != null) {
                out.add(file);
            }
        }
    }

    @Override
    protected void found(String path) {
        String ext = junkExtension(path);
        if (ext.equals(".apk")) {
            listener.onBigFileFound(new BigFileItem(path));
        } else if (ext.equals(".log")) {
            listener.onGroupFound(new GroupItem(path));
        } else {
            listener.onCacheItem(new CacheItem(path));
        }
    }

    @Override
    protected void done() {
        listener.onApkDone();
        listener.onDuplicateDone();
        listener.onSimilarDone();
    }
}
