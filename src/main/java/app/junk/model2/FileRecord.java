/*
 * Plain mutable holder for one file's location, size, state and hash.
 */
package app.junk.model2;

public final class FileRecord {
    public String path;
    public String name;
    public long size;
    public int state = 1;
    public String hash;
}
