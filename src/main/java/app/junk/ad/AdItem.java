package app.junk.ad;

/**
 * A file in an ad SDK's cache folder, found by AdScanTask.
 */
public class AdItem {
    public final String path;

    public AdItem(String path) {
        this.path = path;
    }
}
