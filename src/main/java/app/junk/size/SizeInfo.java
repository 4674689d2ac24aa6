package app.junk.size;

/**
 * Measured size of a junk item in bytes.
 */
public class SizeInfo {
    public long size;
}
