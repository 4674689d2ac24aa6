package app.junk.model;

/**
 * Stores an aggregated size value with a descriptive label.
 */
public class SizeRecord {
    /**
     * label starts null and total starts at 0 until they are filled in.
     */
    public String label = null;
    public long total = 0L;
}
