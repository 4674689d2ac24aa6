package app.junk.engine;

import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A junk scan of the device storage: each file the subclass collects is reported through found on
 * the main thread, then done ends the scan. stopScan stops the reports.
 */
public abstract class StorageScanTask extends AsyncTask<Void, String, Void> {
    public JunkScanListener listener;
    public volatile boolean stopped;

    public StorageScanTask(JunkScanListener listener) {
        this.listener = listener;
    }

    public void stopScan() {
        stopped = true;
    }

    /** Adds the junk files below root to out. */
    protected abstract void collect(File root, List<File> out);

    protected abstract void found(String path);

    protected abstract void done();

    @Override
    public Void doInBackground(Void... params) {
        ArrayList<File> files = new ArrayList<>();
        collect(Environment.getExternalStorageDirectory(), files);
        for (int i = 0; i < files.size() && !stopped; i++) {
            publishProgress(files.get(i).getPath());
        }
        return null;
    }

    @Override
    public void onProgressUpdate(String... paths) {
        if (listener != null) {
            found(paths[0]);
        }
    }

    @Override
    public void onPostExecute(Void result) {
        if (listener != null) {
            done();
        }
    }
}
