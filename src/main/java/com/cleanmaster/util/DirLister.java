package com.cleanmaster.util;

import java.io.File;
import java.io.FilenameFilter;

import app.util.Cancellable;
import app.util.CleanerTask;

/**
 * Lists the entry names of a directory.
 */
public class DirLister {
    /**
     * Null when path is no readable directory. A filter keeps only the names it accepts; a cancel
     * stops the listing with what was listed so far.
     */
    public static CleanerTask list(String path, FilenameFilter filter, Cancellable cancel) {
        File dir = new File(path);
        String[] names = dir.list();
        if (names == null) {
            return null;
        }
        CleanerTask entries = new CleanerTask();
        for (String name : names) {
            if (cancel != null && cancel.isCancelled()) {
                break;
            }
            if (filter == null || filter.accept(dir, name)) {
                entries.names.add(name);
            }
        }
        return entries;
    }

    public interface Listener {
    }
}
