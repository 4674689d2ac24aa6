package app.junk.cache;

/**
 * Progress of the running cache scan: the bytes found so far and the path being looked at.
 */
public class CacheState {
    public static long totalSize = 0;
    public static String currentPath = "";
}
