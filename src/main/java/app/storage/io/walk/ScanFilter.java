package app.storage.io.walk;

/**
 * Decides which entries a FileWalker session lists.
 */
public interface ScanFilter {
    boolean accept(String name, boolean isDirectory);
}
