package app.storage.walk;

/**
 * Opens FileWalker sessions.
 */
public class FileWalkers {
    public static FileWalker.WalkSession open(String path, ScanFilter filter) {
        return FileWalker.open(path, filter);
    }
}
