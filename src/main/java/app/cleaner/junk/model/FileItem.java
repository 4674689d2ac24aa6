package app.cleaner.junk.model;

import app.junk.model.FileItem2;

/**
 * A FileItem2 with what the media store tells about the file.
 */
public class FileItem extends FileItem2 {
    public static final int ORIGIN_MEDIA_STORE = 1;
    public String format;
    public long dateModified;
    public int mediaType;
    public int origin;

    public FileItem() {
    }

    public FileItem(String path) {
        super(path);
    }

    public static int parseMimeType(String mimeType) {
        return detectType(mimeType);
    }
}
