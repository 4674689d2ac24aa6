package app.junk.model;

import app.junk.type.JunkType;

/**
 * A storage usage entry pairing a location name with its size.
 */
public class StorageEntry {
    public long size;
    public String name;
    public JunkType storageType;

    /**
     * Arguments are stored as given without checks.
     */
    public StorageEntry(String name, long size, JunkType type) {
        this.name = name;
        this.size = size;
        this.storageType = type;
    }
}
