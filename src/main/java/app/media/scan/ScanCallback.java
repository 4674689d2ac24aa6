package app.media.scan;

/**
 * Asked during a path query whether to stop walking.
 */
public interface ScanCallback {
    boolean matches();
}
