/*
 * Holds total and used storage in bytes, as filled by StorageUtils.
 */
package app.device;

public class StorageSpace {

    public long total;
    public long used;

    public StorageSpace() {
    }

    public StorageSpace(long total, long used) {
        this.total = total;
        this.used = used;
    }

}
