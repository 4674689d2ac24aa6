/*
 * Carries the settings of a scan (depth, name, path, selection, limit, sort mode and an enabled
 * flag) as a mutable holder that ScanRequest.applyOptions copies field by field.
 */
package app.junk.model;

/**
 * Tunable parameters for a scan session (depth, sort order, limits, etc.).
 */
public class ScanOptions {
    public int depth;
    public String name;
    public String filePath;
    public boolean selected;
    public int limit;
    public int sortMode;
    /**
     * Starts false; with the no-argument constructor every other number is 0 and every string
     * null.
     */
    public boolean enabled = false;

    public ScanOptions() {
    }

    public int getLimit() {
        return limit;
    }

    public int getSortMode() {
        return sortMode;
    }

    public String getName() {
        return name;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getDepth() {
        return depth;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setSortMode(int sortMode) {
        this.sortMode = sortMode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    /**
     * Sets all seven fields at once; arguments are stored unchecked, so a negative depth or limit
     * passes through.
     */
    public ScanOptions(int depth, String name, String filePath,
            boolean selected, int limit, int sortMode, boolean enabled) {
        this.depth = depth;
        this.name = name;
        this.filePath = filePath;
        this.selected = selected;
        this.limit = limit;
        this.sortMode = sortMode;
        this.enabled = enabled;
    }
}
