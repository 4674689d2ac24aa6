/*
 * Holds one camera photo's row data together with the scan state SimilarScanTask writes onto it:
 * the 64-bit average hash and its hashed flag, and the best and selected marks set when the photo
 * lands in a similar group.
 */
package photo.similar;

public class PhotoInfo extends PhotoItem {
    /**
     * True only for the largest file of its group, which stays unselected.
     */
    public boolean best;
    public String dateAdded = "";
    /**
     * Raw datetaken text, parsed as milliseconds when photos are split into time bursts; may be
     * null.
     */
    public String dateTaken = "";
    /**
     * Average hash of the 8x8 thumbnail; it is 0 both before hashing and after a failed hash, so
     * hashed tells the two apart.
     */
    public long hash;
    public boolean hashed;
    /**
     * MediaStore id used to fetch the thumbnail; 0 when its text was too long to parse.
     */
    public long id;
    public String path = "";
    /**
     * Set true for each group member other than the best one.
     */
    public boolean selected = false;
    public long size;

    public PhotoInfo(String path, String dateAdded, String dateTaken, long id, long size) {
        this.path = path;
        this.dateAdded = dateAdded;
        this.dateTaken = dateTaken;
        this.id = id;
        this.size = size;
    }

    public String getDateAdded() {
        return this.dateAdded;
    }

    public boolean isHashed() {
        return this.hashed;
    }

    public String getPath() {
        return this.path;
    }

    public long getSize() {
        return this.size;
    }

    public String getDateTaken() {
        return this.dateTaken;
    }

    public long getHash() {
        return this.hash;
    }

    public long getId() {
        return this.id;
    }

    public boolean isBest() {
        return this.best;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setBest(boolean best) {
        this.best = best;
    }

    public void setDateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public void setHashed(boolean hashed) {
        this.hashed = hashed;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setDateTaken(String dateTaken) {
        this.dateTaken = dateTaken;
    }

    public void setHash(long hash) {
        this.hash = hash;
    }

    public void setId(long id) {
        this.id = id;
    }
}
