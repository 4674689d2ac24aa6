package app.junk.model;

import java.util.List;

/**
 * Aggregated scan result: grouped items and summary statistics.
 */
public class ScanSummary {
    /**
     * Stays null until a result is assigned, so readers must check before iterating.
     */
    public List<List<ApkInfo>> groups = null;
    public int fileCount = 0;
    public int itemCount = 0;
    public int errorCount = 0;
    public long totalSize = 0L;
}
