/*
 * Estimates device storage as total and used bytes in a StorageSpace. Below Android M it sums
 * every volume from the hidden getVolumeList. From M on it walks the hidden getVolumes list and
 * counts only volumes whose type field is 1 or 0. A reflection failure falls back to
 * getStatFsSpace, which measures only the external storage directory with StatFs.
 * getTotalBytesForUuid supplies the reported size of type-1 volumes on O and later.
 */
package app.device;

import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import androidx.annotation.RequiresApi;

import com.mobile.cleaner.speed.booster.android.master.meta.CleanApp;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public class StorageUtils {

    public static final String STORAGE_SERVICE = "storage";

    /**
     * Returns the same value as getStorageSpace.
     */
    public static StorageSpace getStorageSizeList() {
        return getStorageSpace();
    }

    public static StorageSpace getStorageSpace() {
        Context mContext = CleanApp.Companion.getInstance();
        StorageManager mStorageManager = (StorageManager) mContext.getSystemService(STORAGE_SERVICE);
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion < Build.VERSION_CODES.M) {
            try {
                Method getVolumeList = StorageManager.class.getDeclaredMethod("getVolumeList");
                StorageVolume[] volumes = (StorageVolume[]) getVolumeList.invoke(mStorageManager);
                if (volumes != null) {
                    Method getPath = null;
                    long totalSize = 0, usedSize = 0;
                    for (StorageVolume sv : volumes) {
                        // getPathFile is looked up once, from the first volume's class, and reused
                        // for the remaining volumes.
                        if (getPath == null) {
                            getPath = sv.getClass().getDeclaredMethod("getPathFile");
                        }
                        File path = (File) getPath.invoke(sv);
                        long total = path.getTotalSpace();
                        long free = path.getUsableSpace();
                        totalSize += total;
                        // Used space is total minus usable space per volume; for example, 64 GB
                        // total with 20 GB usable adds 44 GB.
                        usedSize += total - free;
                    }
                    return new StorageSpace(totalSize, usedSize);
                }
            } catch (Exception ignore) {
                return getStatFsSpace();
            }
            // Reached only when getVolumeList returns null. It returns total 1 and used 0 instead
            // of calling getStatFsSpace.
            return new StorageSpace(1L, 0L);
        } else {
            Method getVolumes = null;
            try {
                getVolumes = StorageManager.class.getDeclaredMethod("getVolumes");
                List<Object> volumes = (List<Object>) getVolumes.invoke(mStorageManager);
                Iterator iterator = volumes.iterator();
                long total = 0, used = 0;
                while (iterator.hasNext()) {
                    Object volume = iterator.next();
                    // type is read from a public field by reflection. Volumes of any other type
                    // keep size 0 and add nothing to either sum.
                    int type = volume.getClass().getField("type").getInt(volume);
                    long size = 0;
                    if (type == 1) {
                        // On O and later the size comes from StorageStatsManager for the volume's
                        // file-system UUID, and on N_MR1 from getPrimaryStorageSize. Below that it
                        // stays 0 until the path fallback.
                        if (sdkVersion >= Build.VERSION_CODES.O) {
                            Method getFsUuid = volume.getClass().getDeclaredMethod("getFsUuid");
                            String uuid = (String) getFsUuid.invoke(volume);
                            size = getTotalBytesForUuid(mContext, uuid);
                        } else if (sdkVersion >= Build.VERSION_CODES.N_MR1) {
                            Method totalBytes = StorageManager.class.getMethod("getPrimaryStorageSize");
                            size = (long) totalBytes.invoke(mStorageManager);
                        }
                        Method isMountedReadable = volume.getClass().getDeclaredMethod("isMountedReadable");
                        if ((boolean) isMountedReadable.invoke(volume)) {
                            Method getPath = volume.getClass().getDeclaredMethod("getPath");
                            File path = (File) getPath.invoke(volume);
                            // When no reported size was obtained, the file system's own total
                            // space is used instead.
                            if (size == 0) {
                                size = path.getTotalSpace();
                            }

                            long total_ = path.getTotalSpace();
                            long free = path.getFreeSpace();
                            // Used space subtracts free space from the reported size; for example,
                            // a size of 128 GB with 40 GB free adds 88 GB.
                            used += size - free;
                        }
                    } else if (type == 0) {
                        Method isMountedReadable = volume.getClass().getDeclaredMethod("isMountedReadable");
                        if ((boolean) isMountedReadable.invoke(volume)) {
                            Method getPath = volume.getClass().getDeclaredMethod("getPath");
                            File path = (File) getPath.invoke(volume);
                            size = path.getTotalSpace();
                            long free = path.getFreeSpace();
                            used += size - free;
                        }

                    }
                    // A type-1 volume that isn't mounted readable still adds its reported size to
                    // the total but nothing to used.
                    total += size;
                }
                return new StorageSpace(total, used);
            } catch (Exception e) {
                // A failure on any single volume discards the partial sums and falls back to
                // StatFs.
                return getStatFsSpace();
            }
        }
    }

    @RequiresApi(26)
    public static long getTotalBytesForUuid(Context context, String str) {
        UUID uuid;
        if (str == null) {
            try {
                // Reading UUID_DEFAULT is guarded, so a missing class or field returns 0 instead
                // of crashing.
                uuid = StorageManager.UUID_DEFAULT;
            } catch (Exception | NoClassDefFoundError | NoSuchFieldError e) {
                return 0;
            }
        } else {
            try {
                uuid = UUID.fromString(str);
            } catch (Exception e) {
                return 0;
            }
        }
        try {
            // If the service lookup returns null, the resulting exception is caught by the generic
            // catch and 0 is returned.
            return context.getSystemService(StorageStatsManager.class).getTotalBytes(uuid);
        } catch (IOException e) {
            return 0;
        } catch (Exception e) {
            return 0;
        }
    }


    public static StorageSpace getStatFsSpace() {
        // Measures only the primary external storage directory. Total is block count times block
        // size, so 1,000,000 blocks of 4096 bytes give 4,096,000,000 bytes. Used is total minus
        // the available blocks' bytes.
        File path = Environment.getExternalStorageDirectory();
        StatFs sf = new StatFs(path.getPath());
        long total = sf.getBlockCountLong() * sf.getBlockSizeLong();
        long availableSize = sf.getAvailableBlocksLong() * sf.getBlockSizeLong();
        return new StorageSpace(total, total - availableSize);
    }


}
