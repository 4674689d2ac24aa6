package app.storage.io.walk;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Lists one directory: a session gives its files and its subdirectories, each as the names the
 * filter accepts.
 */
public class FileWalker {

    /** Null when path is no readable directory. */
    public static WalkSession open(String path, ScanFilter filter) {
        File[] children = new File(path).listFiles();
        return children == null ? null : new WalkSession(children, filter);
    }

    /** Adds every file below dir, at any depth, to out. */
    public static void collectFiles(File dir, List<File> out) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    collectFiles(child, out);
                } else {
                    out.add(child);
                }
            }
        }
    }

    /** Adds every file inside the folders below dir whose name matches folderName to out. */
    public static void collectFolderFiles(File dir, Pattern folderName, List<File> out) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory() && folderName.matcher(child.getName()).matches()) {
                    collectFiles(child, out);
                } else if (child.isDirectory()) {
                    collectFolderFiles(child, folderName, out);
                }
            }
        }
    }

    public static class WalkSession {
        public final WalkEntries files = new WalkEntries();
        public final WalkEntries dirs = new WalkEntries();

        public WalkSession(File[] children, ScanFilter filter) {
            for (File child : children) {
                boolean isDirectory = child.isDirectory();
                if (filter == null || filter.accept(child.getName(), isDirectory)) {
                    (isDirectory ? dirs : files).names.add(child.getName());
                }
            }
        }

        public WalkEntries files() {
            return files;
        }

        public WalkEntries dirs() {
            return dirs;
        }

        public WalkEntries directories() {
            return dirs;
        }

        public void close() {
            files.close();
            dirs.close();
        }
    }

    public static class WalkEntries implements Iterable<String> {
        public final ArrayList<String> names = new ArrayList<>();

        public int size() {
            return names.size();
        }

        @Override
        public Iterator<String> iterator() {
            return names.iterator();
        }

        public void close() {
            names.clear();
        }
    }
}
