package app.junk.process;

import java.io.File;
import java.util.List;
import java.util.regex.Pattern;

import app.junk.engine.JunkScanListener;
import app.junk.engine.StorageScanTask;
import app.storage.io.walk.FileWalker;

/**
 * Thumbnail junk: the files in the ".thumbnails" folders that apps and the gallery leave on the
 * device storage, each sent to onProcessFound; onStopped ends the scan.
 */
public final class ProcessScanTask extends StorageScanTask {
    public static final Pattern THUMBNAIL_FOLDER = Pattern.compile("\\.thumbnails", Pattern.CASE_INSENSITIVE);

    public ProcessScanTask(JunkScanListener listener) {
        super(listener);
    }

    @Override
    protected void collect(File root, List<File> out) {
        FileWalker.collectFolderFiles(root, THUMBNAIL_FOLDER, out);
    }

    @Override
    protected void found(String path) {
        listener.onProcessFound(new ProcessItem(path));
    }

    @Override
    protected void done() {
        listener.onStopped();
    }
}
