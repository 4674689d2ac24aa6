/*
 * Bundles two or more photos whose hashes chained within the distance limit, built and published
 * one at a time by SimilarScanTask.groupSimilar.
 */
package photo.similar;

import java.util.ArrayList;
import java.util.List;

public class SimilarGroup{
    public int averageDiff = 0;
    /**
     * Hash of the last photo matched into the group, not of the anchor photo it started from.
     */
    public long baseHash = 0;
    /**
     * Kept as the very list passed in; after sorting, index 0 is the largest file and the best
     * photo.
     */
    public List<PhotoInfo> photos = new ArrayList<>();
    public boolean selected = false;
    /**
     * Taken-date text of the photo the grouping started from.
     */
    public String takenTime;

    public SimilarGroup(String takenTime, List<PhotoInfo> photos) {
        this.photos = photos;
        this.takenTime = takenTime;
    }

    public int getAverageDiff() {
        return this.averageDiff;
    }

    public long getBaseHash() {
        return this.baseHash;
    }

    public List<PhotoInfo> getPhotos() {
        return this.photos;
    }

    public String getTakenTime() {
        return this.takenTime;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setAverageDiff(int averageDiff) {
        this.averageDiff = averageDiff;
    }

    public void setBaseHash(long baseHash) {
        this.baseHash = baseHash;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        return "PicSimilarInfo{isSelected=" + this.selected + ", mTakenTime='" + this.takenTime + '\'' + ", mList=" + this.photos + ", mBaseFinger=" + this.baseHash + ", mAverageDiffnum=" + this.averageDiff + '}';
    }
}
