package app.junk.model2;

/**
 * Mutable text and number summary; count defaults to -1, strings to empty.
 */
public final class JunkStats {
    public String title = "";
    public int count = -1;
    public double ratio = 0.0;
    public String summary = "";
    public String note = "";
}
