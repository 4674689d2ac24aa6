package app.junk.process;

/**
 * A file in a thumbnail cache folder, found by ProcessScanTask.
 */
public class ProcessItem {
    public final String path;

    public ProcessItem(String path) {
        this.path = path;
    }
}
