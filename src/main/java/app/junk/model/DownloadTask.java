/*
 * Represents a download job as a JunkItem, holding its progress, target path, state and a lazily
 * created URL list. Tasks compare equal by downloadPath, and compareTo treats all tasks as equal
 * in order.
 */
package app.junk.model;

import android.text.TextUtils;

import app.junk.model2.JunkItem;
import app.junk.type.JunkType;

import java.util.ArrayList;
import java.util.List;

public class DownloadTask extends JunkItem {

    public static final int MODE_DEFAULT = 1;
    public static final int MODE_DOWNLOAD = 2;

    public int progress = 0;
    public String downloadPath = null;
    public ArrayList<String> urls;
    /**
     * Starts at MODE_DEFAULT; setState accepts any int without checking it against the two modes.
     */
    public int state = MODE_DEFAULT;
    public String taskName = "donwload";

    /**
     * Field initializers here run after the superclass copy, so progress, downloadPath, state and
     * taskName get their defaults and urls stays null rather than coming from task.
     */
    public DownloadTask(DownloadTask task) {
        super(task);
    }

    public DownloadTask(JunkType type) {
        super(type);
    }

    /**
     * Null input is ignored; the first call sizes the list to the input, and later calls append,
     * keeping duplicates.
     */
    public void addAllUrls(List<String> downloadUrls) {
        if (downloadUrls != null) {
            if (urls == null) {
                urls = new ArrayList<String>(downloadUrls.size());
            }
            urls.addAll(downloadUrls);
        }
    }

    public void addUrl(String url) {
        // Null or empty URLs are dropped.
        if (!TextUtils.isEmpty(url)) {
            if (urls == null) {
                urls = new ArrayList<String>();
            }
            urls.add(url);
        }
    }

    public void ensureUrlCapacity(int capacity) {
        if (capacity > 0) {
            if (urls == null) {
                urls = new ArrayList<String>(capacity);
            } else {
                urls.ensureCapacity(capacity);
            }
        }
    }

    /**
     * Creates the list on demand, so callers never get null.
     */
    public ArrayList<String> getUrls() {
        if (urls == null) {
            urls = new ArrayList<String>();
        }
        return urls;
    }

    public int getProgress() {
        return progress;
    }

    public String getDownloadPath() {
        return downloadPath;
    }

    public int getState() {
        return state;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Equality depends only on downloadPath and requires the exact same class, so subclasses never
     * match. If obj has a null path, this returns false.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && DownloadTask.class == obj.getClass()) {
            return ((DownloadTask) obj).getDownloadPath() != null && ((DownloadTask) obj).getDownloadPath().equals(downloadPath);
        }
        return false;
    }

    @Override
    public int compareTo(final JunkItem another) {
        // Every pair compares as 0, so a stable sort keeps tasks in their original order.
        return 0;
    }

    @Override
    public String getLabel() {
        return taskName;
    }
}
