package app.junk.ad;

import java.io.File;
import java.util.List;
import java.util.regex.Pattern;

import app.junk.engine.JunkScanListener;
import app.junk.engine.StorageScanTask;
import app.storage.io.walk.FileWalker;

/**
 * Ad junk: the files in the folders ad SDKs cache their ads in ("ad", "ads", ".adcache",
 * "ad_cache", ...), anywhere on the device storage. Each file is sent to onAdItem, and onFinish
 * ends the scan.
 */
public final class AdScanTask extends StorageScanTask {
    public static final Pattern AD_FOLDER = Pattern.compile("\\.?ads?([_-]?cache)?", Pattern.CASE_INSENSITIVE);

    public AdScanTask(JunkScanListener listener) {
        super(listener);
    }

    @Override
    protected void collect(File root, List<File> out) {
        FileWalker.collectFolderFiles(root, AD_FOLDER, out);
    }

    @Override
    protected void found(String path) {
        listener.onAdItem(new AdItem(path));
    }

    @Override
    protected void done() {
        listener.onFinish();
    }
}
