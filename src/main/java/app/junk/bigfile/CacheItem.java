package app.junk.bigfile;

/**
 * A temporary file (.tmp, .temp) found by BigFileScanTask.
 */
public class CacheItem {
    public final String path;

    public CacheItem(String path) {
        this.path = path;
    }
}
