package app.junk.bigfile;

/**
 * A log file found by BigFileScanTask.
 */
public class GroupItem {
    public final String path;

    public GroupItem(String path) {
        this.path = path;
    }
}
