/*
 * Base type with a time and a name; its compareTo reports every pair as equal, so a natural-order
 * sort leaves the list order unchanged.
 */
package photo.similar;

public class PhotoItem implements Comparable<PhotoItem>{
    public long time;
    public String name;

    public long getTime() {
        return this.time;
    }

    public String getName() {
        return this.name;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int compareTo(PhotoItem photoItem) {
        return 0;
    }
}
