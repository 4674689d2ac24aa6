/*
 * Holds a file entry's name, MIME type, source name, offset and length on top of CacheInfo, and
 * maps three CacheInfo hooks onto its own fields. getTypeLevel reads sortKey, getMediaCount reads
 * depth3, and getLevel and setLevel use level.
 */
package app.junk.model;

import app.junk.type.JunkType;

public class FileInfo extends CacheInfo {
    /**
     * No setter writes depth3, so getMediaCount returns 0 unless this public field is assigned
     * directly.
     */
    public int depth3;
    public String fileName;
    public int length;
    public int level;
    public String mimeType;
    public int offset;
    public String sourceName;
    public int sortKey;

    public FileInfo() {
        this.sortKey = 0;
        this.depth3 = 0;
    }

    public String getFileName() {
        return this.fileName;
    }

    public int getLength() {
        return this.length;
    }

    public String getMimeType() {
        return this.mimeType;
    }

    public String getSourceName() {
        return this.sourceName;
    }

    public void setSortKey(int sortKey) {
        this.sortKey = sortKey;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    @Override
    public int getTypeLevel() {
        return this.sortKey;
    }

    @Override
    public int getMediaCount() {
        return this.depth3;
    }

    @Override
    public int getLevel() {
        return this.level;
    }

    @Override
    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * sortKey and depth3 keep Java's default 0 here, the same values the no-arg constructor
     * assigns explicitly.
     */
    public FileInfo(JunkType junkType) {
        super(junkType);
    }
}
