package app.junk.engine;

/**
 * Process-wide mutable path held in a static field; it starts empty.
 */
public class ScanPathHolder {
    public static String path = "";

    public static String getPath() {
        return path;
    }

    public static void setPath(String value) {
        path = value;
    }
}
