/*
 * Finds groups of near-identical camera photos off the main thread. scanPhotos queries photos in
 * taken order, splits them into bursts whose neighbours are at most TIME_GAP apart, and drops
 * one-photo bursts. It then hashes each remaining photo from an 8x8 scaled thumbnail and chains
 * photos within each burst by Hamming distance. Each finished group goes out through
 * publishProgress to the listener on the main thread, and onPostExecute reports the end; the
 * stopped flag is read only in the catch blocks, where it silences error reports.
 */
package photo.similar;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.provider.MediaStore;

import app.junk.engine.JunkEngineImpl;
import app.junk.engine.SimilarListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class SimilarScanTask extends AsyncTask<Void, SimilarGroup, Boolean> {
    public SimilarListener callback;
    /**
     * Milliseconds allowed between consecutive datetaken values; a larger gap, such as 1,030,000
     * after 1,004,000, starts a new burst.
     */
    public static int TIME_GAP = 10000;
    public boolean stopped;

    public SimilarScanTask(SimilarListener callback) {
        super();
        this.callback = callback;
    }

    // number of differing bits between two hashes
    public static int hammingDistance(long hash1, long hash2) {
        // Zero bits of the XOR are counted and subtracted from 64; e.g. 0b1010 and 0b0110 give XOR
        // 0b1100, 62 zero bits, so 2.
        long x = hash1 ^ hash2;
        int res = 0;
        for(int i = 0; i < 64; i++) {
            long bit = 1L << i;
            if((x & bit) == 0L) {
                ++res;
            }
        }
        return 64 - res;
    }

    // average hash over the 8x8 grayscale thumbnail
    private void computeHash(Bitmap bitmap, PhotoInfo photoInfo) {
        int i;
        int[] gray = new int[64];
        int sum = 0;
        for (i = 0; i < 8; i++) {
            for (int k = 0; k < 8; k++) {
                // getPixel throws when the bitmap is smaller than 8x8, and that exception reaches
                // the catch in hashThumbnails.
                int pixel = bitmap.getPixel(i, k);
                // The luma weights sum to 1.0, so a gray pixel 0xFF808080 gives about 128; alpha
                // is ignored.
                gray[(i * 8) + k] = (int) ((((double) ((pixel >> 16) & 255)) * 0.3d) + (((double) ((pixel >> 8) & 255)) * 0.59d) + (((double) (pixel & 255)) * 0.11d));
                sum += gray[(i * 8) + k];
            }
        }
        // Integer division rounds the mean down before each cell is compared with it.
        int average = sum / 64;
        long low = 0;
        long high = 0;
        for (i = 0; i < 8; i++) {
            for (int k = 0; k < 8; k++) {
                int bit;
                int index = (i * 8) + k;
                // A cell equal to the mean counts as a 1 bit, so a flat image gives all ones.
                if (gray[index] >= average) {
                    bit = 1;
                } else {
                    bit = 0;
                }
                // Cells 0 to 31 set their own bit in low; the others are added into high, which is
                // moved up 32 places when the halves are joined.
                if (index >= 32) {
                    high += (long) (bit << (index - 31));
                } else {
                    low += ((long) bit) << index;
                }
            }
        }
        photoInfo.setHash(low + (high << 32));
        photoInfo.setHashed(true);
    }

    /**
     * Hashes only photos not yet hashed. A null thumbnail or a failure leaves hash 0, and the
     * photo is left out of grouping.
     */
    private void hashThumbnails(List<TimeGroup> list) {
        if (JunkEngineImpl.getAppContext() != null) {
            ContentResolver contentResolver = JunkEngineImpl.getAppContext().getContentResolver();
            for (int i = 0; i < list.size(); i++) {
                for (int j = 0; j < list.get(i).getPhotos().size(); j++) {
                    if (!list.get(i).getPhotos().get(j).isHashed()) {
                        try {
                            ScanState.currentPath = list.get(i).getPhotos().get(j).getPath();
                            // Kind 1 asks MediaStore for the mini thumbnail of the photo's id.
                            Bitmap thumbnail = MediaStore.Images.Thumbnails.getThumbnail(contentResolver, list.get(i).getPhotos().get(j).getId(), 1, null);
                            if (thumbnail != null) {
                                // Scale factors shrink the thumbnail to about 8x8; e.g. 512x384
                                // gives 0.015625 by about 0.0208.
                                float width = ((float) 8) / ((float) thumbnail.getWidth());
                                float height = ((float) 8) / ((float) thumbnail.getHeight());
                                Matrix matrix = new Matrix();
                                matrix.postScale(width, height);
                                Bitmap createBitmap = Bitmap.createBitmap(thumbnail, 0, 0, thumbnail.getWidth(), thumbnail.getHeight(), matrix, false);
                                computeHash(createBitmap, list.get(i).getPhotos().get(j));
                            }
                        } catch (Exception e) {
                            if (!stopped) {
                                callback.onSmilarleError(6001);
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
    }

    private void groupSimilar(List<TimeGroup> allTimeGroups, int distance) {
        if (distance < 0 || distance > 64) {
            // Limits outside 0..64 fall back to 15; scanPhotos passes 22.
            distance = 15;
        }
        for (int i = 0; i < allTimeGroups.size(); i++) {
            // A copy is worked on, so removing photos here leaves the burst's own list untouched.
            List<PhotoInfo> list = new ArrayList<>(allTimeGroups.get(i).getPhotos());
            if (list.size() == 1) {
                continue;
            }
            while (!list.isEmpty()) {
                List<PhotoInfo> group = new ArrayList<>();
                int lastIndex = list.size() - 1;
                // The last remaining photo becomes the anchor and is removed first, so an unhashed
                // anchor is simply dropped.
                PhotoInfo photoInfo = list.get(lastIndex);
                ScanState.currentPath = photoInfo.getPath();
                list.remove(lastIndex);
                long hash = photoInfo.getHash();
                if (!photoInfo.isHashed()) {
                    continue;
                }
                for (int k = list.size() - 1; k >= 0; k--) {
                    if (!list.get(k).isHashed()) {
                        continue;
                    }
                    long otherHash = list.get(k).getHash();
                    if (hammingDistance(hash, otherHash) <= distance) {
                        group.add(list.get(k));
                        list.remove(k);
                        // Moving the reference hash to each match makes the group a chain: with A
                        // as anchor, C joins when it is within the limit of a match B found
                        // earlier in the scan, even if C is 30 bits from A.
                        hash = otherHash;
                    }
                }
                // A group forms only when the anchor matched at least one other photo; the anchor
                // is added last.
                if (group.size() > 0) {
                    group.add(photoInfo);
                    SimilarGroup similarGroup = new SimilarGroup(photoInfo.getDateTaken(), group);
                    similarGroup.setBaseHash(hash);
                    List<PhotoInfo> photos = similarGroup.getPhotos();
                    // largest file first; it is kept as the best photo
                    Collections.sort(photos, new Comparator<PhotoInfo>() {
                        @Override
                        public int compare(PhotoInfo picViewInfo, PhotoInfo other) {
                            // Ties return 0, and Collections.sort is stable, so equal sizes keep
                            // their group order.
                            if (picViewInfo.getSize() > other.getSize()) {
                                return -1;
                            }
                            return picViewInfo.getSize() == other.getSize() ? 0 : 1;
                        }
                    });
                    // Every photo after the first is marked selected, and so is the group, since
                    // each group holds at least two photos.
                    for (int index = 0; index < photos.size(); index++) {
                        if (index == 0) {
                            photos.get(index).setSelected(false);
                            photos.get(index).setBest(true);
                        } else {
                            similarGroup.setSelected(true);
                            photos.get(index).setSelected(true);
                            photos.get(index).setBest(false);
                        }
                    }
                    // Each group is posted to onProgressUpdate on the main thread as soon as it is
                    // built, before the scan ends.
                    publishProgress(similarGroup);
                }
            }
        }
    }

    private Boolean scanPhotos() {
        List<TimeGroup> allTimeGroups = null;
        List<PhotoInfo> queryPhotos = MediaQuery.queryPhotos();
        long photoTime;
        if (queryPhotos != null) {
            try {
                List<TimeGroup> groups = new ArrayList<>();
                int photoCount = queryPhotos.size();
                int groupIndex = -1;
                // Starting from 0, the first photo opens group 0 only when its time exceeds
                // TIME_GAP; a leading photo with no taken date has no group to join and is
                // skipped.
                long lastPhotoTime = 0;
                for (int i = 0; i < photoCount; i++) {
                    PhotoInfo photoInfo = queryPhotos.get(i);
                    if (photoInfo.getDateTaken() == null) {
                        photoTime = 0;
                    } else {
                        // Non-numeric text throws here; the catch then reports 6001 and leaves
                        // allTimeGroups null, so no hashing or grouping happens.
                        photoTime = Long.valueOf(photoInfo.getDateTaken());
                    }
                    // Each photo is compared with the previous one, not the burst's first, so
                    // times 1,000,000, 1,004,000 and 1,012,000 all share one burst.
                    if (photoTime - lastPhotoTime > TIME_GAP) {
                        List<PhotoInfo> singlePhoto = new ArrayList<>();
                        singlePhoto.add(photoInfo);
                        groups.add(new TimeGroup(photoInfo.getDateTaken(), singlePhoto));
                        groupIndex++;
                    } else if (groupIndex >= 0) {
                        groups.get(groupIndex).getPhotos().add(photoInfo);
                    }
                    lastPhotoTime = photoTime;
                }
                // Walking backwards lets one-photo bursts be removed without skipping the next
                // index.
                for (photoCount = groups.size() - 1; photoCount >= 0; photoCount--) {
                    if (groups.get(photoCount).getPhotos().size() == 1) {
                        groups.remove(photoCount);
                    }
                }
                allTimeGroups = groups;
            } catch (Exception e) {
                if (!stopped) {
                    e.printStackTrace();
                    callback.onSmilarleError(6001);
                }
            }
        }
        if (allTimeGroups != null) {
            hashThumbnails(allTimeGroups);
            groupSimilar(allTimeGroups, 22);
        }
        return true;
    }

    public final void stopScan() {
        stopped = true;
    }

    @Override
    public final Boolean doInBackground(Void... params) {
        return SimilarScanTask.this.scanPhotos();
    }

    @Override
    public final void onPostExecute(Boolean aBoolean) {
        super.onPostExecute(aBoolean);
        // Runs on the main thread whether or not an error was reported.
        callback.onSmilarScanFinish();
    }

    @Override
    public final void onProgressUpdate(SimilarGroup... values) {
        super.onProgressUpdate(values);
        // publishProgress is always given a single group, so only values[0] is passed on.
        callback.onSmilarEmitOne(values[0]);
    }

}
