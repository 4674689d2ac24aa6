package app.junk.bigfile;

/**
 * An APK file found by BigFileScanTask.
 */
public class BigFileItem {
    public final String path;

    public BigFileItem(String path) {
        this.path = path;
    }
}
