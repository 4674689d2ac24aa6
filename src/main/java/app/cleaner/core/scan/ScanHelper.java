package app.cleaner.core.scan;

/**
 * Shared helper of FileScanner; it holds no state.
 */
public class ScanHelper {
}
