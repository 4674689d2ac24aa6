package app.media.scan;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;

import app.junk.engine.JunkScanListener;
import app.junk.residual.AppJunkInfo;
import app.storage.io.walk.FileWalker;

/**
 * App cache junk: for each installed app, the files in its cache folder on the device storage
 * (Android/data/<package>/cache), one onResidualFound per app; onCacheDone ends the scan.
 */
public final class AppJunkScanTask extends AsyncTask<Void, AppJunkInfo, Void> {
    public Context context;
    public JunkScanListener listener;

    public AppJunkScanTask(Context context, JunkScanListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public Void doInBackground(Void... params) {
        File root = Environment.getExternalStorageDirectory();
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            if (isCancelled()) {
                break;
            }
            ArrayList<File> files = new ArrayList<>();
            FileWalker.collectFiles(new File(root, "Android/data/" + info.packageName + "/cache"), files);
            if (!files.isEmpty()) {
                AppJunkInfo junk = new AppJunkInfo(info.packageName);
                for (File file : files) {
                    junk.pathBeen.add(new AppJunkInfo.PathBean(file.getPath()));
                }
                publishProgress(junk);
            }
        }
        return null;
    }

    @Override
    public void onProgressUpdate(AppJunkInfo... values) {
        if (listener != null) {
            listener.onResidualFound(values[0]);
        }
    }

    @Override
    public void onPostExecute(Void result) {
        if (listener != null) {
            listener.onCacheDone();
        }
    }
}
