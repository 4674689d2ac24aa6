package app.junk.residual;

import java.util.ArrayList;
import java.util.List;

/**
 * The cache files of one installed app, found by AppJunkScanTask.
 */
public class AppJunkInfo {
    public final String packageName;
    public final List<PathBean> pathBeen = new ArrayList<>();

    public AppJunkInfo(String packageName) {
        this.packageName = packageName;
    }

    public static class PathBean {
        public final String path;

        public PathBean(String path) {
            this.path = path;
        }
    }
}
