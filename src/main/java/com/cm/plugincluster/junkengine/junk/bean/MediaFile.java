package com.cm.plugincluster.junkengine.junk.bean;

import app.junk.type.JunkType;

/**
 * One photo, audio, video or document file found by the media scans. The short-named methods are
 * the same accessors under the names PhotoScanTask and CacheInfo use.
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

    public void A0(String path) {
        setPath(path);
    }

    public String X() {
        return path;
    }

    public void D(long size) {
        setSize(size);
    }

    public void z0(String mimeType) {
        setMimeType(mimeType);
    }

    public String W() {
        return mimeType;
    }

    public void y0(int mediaType) {
        setMediaType(mediaType);
    }

    public void r0(long id) {
        this.id = id;
    }

    public void u0(long dateModified) {
        this.dateModified = dateModified;
    }

    public void o0(long dateTaken) {
        this.dateTaken = dateTaken;
    }

    public void n0(long dateAdded) {
        this.dateAdded = dateAdded;
    }

    public void E0(String name) {
        this.name = name;
    }

    public void q0(String[] paths) {
        this.paths = paths;
    }
}
