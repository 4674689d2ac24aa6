package com.cm.plugincluster.junkengine.junk.bean;

import app.junk.type.JunkType;

/**
 * One photo, audio, video or document file found by the media scans.
 */
public class MediaFile {
    public JunkType kind = JunkType.UNKNOWN;
    public String path;
    public String name;
    public String[] paths;
    public String mimeType;
    public String title;
    public String artist;
    public long id;
    public long size;
    public long duration;
    public long dateModified;
    public long dateTaken;
    public long dateAdded;
    /** 1 photo, 2 audio, 3 video. */
    public int mediaType;
    /** 1 when the audio file is a recording. */
    public int recordFlag;

    public MediaFile() {
    }

    public MediaFile(JunkType kind) {
        this.kind = kind;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public void setRecordFlag(int recordFlag) {
        this.recordFlag = recordFlag;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setDateModified(long dateModified) {
        this.dateModified = dateModified;
    }

    public void setDateTaken(long dateTaken) {
        this.dateTaken = dateTaken;
    }

    public void setDateAdded(long dateAdded) {
        this.dateAdded = dateAdded;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPaths(String[] paths) {
        this.paths = paths;
    }
}
