package app.junk.duplicate;

import java.util.ArrayList;
import java.util.List;

/**
 * One batch of files found by DuplicateScanTask.
 */
public class TaskResult {
    public final List<PathBean> paths = new ArrayList<>();

    public static class PathBean {
        public final String cleanPath;
        public final long size;

        public PathBean(String cleanPath, long size) {
            this.cleanPath = cleanPath;
            this.size = size;
        }
    }
}
