package app.junk.duplicate;

import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;

import app.junk.engine.TaskListener;
import app.storage.io.walk.FileWalker;

/**
 * Finds the files the named apps keep on the device storage: their Android/data and Android/media
 * folders and the top folder named after the app (for "com.whatsapp", "WhatsApp"). Each folder's
 * files come as one onResult batch, then onComplete, or onCancel when stopped.
 */
public final class DuplicateScanTask extends AsyncTask<Void, TaskResult, Void> {
    public TaskListener listener;
    public ArrayList<String> packages;
    public volatile boolean stopped;

    public DuplicateScanTask(TaskListener listener, ArrayList<String> packages) {
        this.listener = listener;
        this.packages = packages;
    }

    public void stopScan() {
        stopped = true;
    }

    private ArrayList<File> appFolders(File root, String pkg) {
        ArrayList<File> folders = new ArrayList<>();
        folders.add(new File(root, "Android/data/" + pkg));
        folders.add(new File(root, "Android/media/" + pkg));
        String appName = pkg.substring(pkg.lastIndexOf('.') + 1);
        File[] children = root.listFiles();
        for (int i = 0; children != null && i < children.length; i++) {
            if (children[i].isDirectory() && children[i].getName().equalsIgnoreCase(appName)) {
                folders.add(children[i]);
            }
        }
        return folders;
    }

    @Override
    public Void doInBackground(Void... params) {
        File root = Environment.getExternalStorageDirectory();
        for (String pkg : packages) {
            for (File folder : appFolders(root, pkg)) {
                ArrayList<File> files = new ArrayList<>();
                FileWalker.collectFiles(folder, files);
                if (stopped) {
                    return null;
                }
                if (!files.isEmpty()) {
                    TaskResult result = new TaskResult();
                    for (File file : files) {
                        result.paths.add(new TaskResult.PathBean(file.getPath(), file.length()));
                    }
                    publishProgress(result);
                }
            }
        }
        return null;
    }

    @Override
    public void onProgressUpdate(TaskResult... results) {
        if (listener != null) {
            listener.onResult(results[0]);
        }
    }

    @Override
    public void onPostExecute(Void result) {
        if (listener != null) {
            listener.onComplete();
        }
    }

    @Override
    public void onCancelled() {
        if (listener != null) {
            listener.onCancel();
        }
    }
}
