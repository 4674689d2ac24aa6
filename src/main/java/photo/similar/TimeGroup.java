/*
 * One burst of photos whose taken times are at most TIME_GAP from their neighbours; time is its
 * first photo's date text, and scanPhotos appends later photos onto the constructor's list.
 */
package photo.similar;

import java.util.ArrayList;
import java.util.List;

public class TimeGroup{
    public List<PhotoInfo> photos = new ArrayList<>();
    public String time;

    public TimeGroup(String time, List<PhotoInfo> photos) {
        this.time = time;
        this.photos = photos;
    }

    public String getTime() {
        return this.time;
    }

    public List<PhotoInfo> getPhotos() {
        return this.photos;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setPhotos(List<PhotoInfo> photos) {
        this.photos = photos;
    }
}
