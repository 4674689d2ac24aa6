package app.junk.cache;

/**
 * A file of at least the requested size, found by CacheScanTask. type is the kind code:
 * 0 other, 1 image, 2 audio, 3 video, 4 document, 5 APK, 6 archive.
 */
public class FoundItem {
    public final String path;
    public final String name;
    public final long size;
    public int type;

    public FoundItem(String path, String name, long size, int type) {
        this.path = path;
        this.name = name;
        this.size = size;
        this.type = type;
    }
}
