package clean.cache;

import android.content.Context;
import android.provider.MediaStore;

import java.io.File;

/**
 * Deletes what the cleaners found.
 */
public final class FileDeleter {

    /** Deletes a file, or a folder with everything in it. */
    public static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }

    /** Deletes the file at path and drops its media store row, so media queries stop listing it. */
    public static void deleteByPath(String path, Context context) {
        delete(new File(path));
        context.getContentResolver().delete(MediaStore.Files.getContentUri("external"), "_data=?", new String[]{path});
    }
}
