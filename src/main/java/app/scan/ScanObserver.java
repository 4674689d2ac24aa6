package app.scan;

/**
 * Marks an observer of a tree scan.
 */
public interface ScanObserver {
}
