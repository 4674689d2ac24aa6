/*
 * Describes one scanned file by path, size, time, type code and flag byte, and doubles as a
 * Comparator that orders such items by path.
 */
package app.junk.model;

import android.text.TextUtils;

import java.util.Comparator;

/**
 * Represents a single file discovered during a scan.
 */
public class FileItem2 implements Comparator<FileItem2> {
    public static byte FLAG_SET = 1;
    public static byte FLAG_CLEAR = 0;
    public static int TYPE_UNKNOWN = 0x00;
    public static int TYPE_IMAGE = 0x0D;
    public static int TYPE_VIDEO = 0x0C;
    public static int TYPE_AUDIO = 0x0B;

    public byte flags;
    /** File type code; see TYPE_* constants for known values. */
    public int typeCode;
    public String path;
    public String mimeType;
    public long size;
    public long modifiedTime;

    /**
     * Size and modified time start at -1 rather than 0, with type TYPE_UNKNOWN and flags
     * FLAG_CLEAR.
     */
    public FileItem2() {
        this.typeCode = TYPE_UNKNOWN;
        this.size = -1L;
        this.modifiedTime = -1L;
        this.flags = FLAG_CLEAR;
    }

    public FileItem2(String path) {
        this.typeCode = TYPE_UNKNOWN;
        this.size = -1L;
        this.modifiedTime = -1L;
        this.flags = FLAG_CLEAR;
        this.path = path;
    }

    /**
     * Stores the values as given, with no defaulting or validation.
     */
    public FileItem2(String path, long modifiedTime, long size, int typeCode, byte flags) {
        this.path = path;
        this.modifiedTime = modifiedTime;
        this.size = size;
        this.typeCode = typeCode;
        this.flags = flags;
    }

    /**
     * Matches on the MIME prefix case-sensitively: image/png gives TYPE_IMAGE and video/mp4 gives
     * TYPE_VIDEO, while Image/png, text/plain, null or empty give TYPE_UNKNOWN.
     */
    public static int detectType(String mimeType) {
        if (!TextUtils.isEmpty(mimeType)) {
            if (mimeType.startsWith("image/")) {
                return TYPE_IMAGE;
            }
            if (mimeType.startsWith("audio/")) {
                return TYPE_AUDIO;
            }
            if (mimeType.startsWith("video/")) {
                return TYPE_VIDEO;
            }
        }
        return TYPE_UNKNOWN;
    }

    @Override
    public int compare(FileItem2 left, FileItem2 right) {
        // Plain String ordering by char value, so uppercase paths sort before lowercase ones; a
        // null path on either side throws NullPointerException.
        return left.path.compareTo(right.path);
    }
}
