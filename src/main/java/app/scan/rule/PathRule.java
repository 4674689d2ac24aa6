package app.scan.rule;

import java.io.File;

/**
 * One path rule: a storage directory against which the relative paths of the cloud query are
 * resolved.
 */
public class PathRule {
    public String root;

    public void init(Builder builder) {
    }

    public void setRule(String rule) {
        root = rule.endsWith(File.separator) ? rule.substring(0, rule.length() - 1) : rule;
    }

    public String getKey() {
        return root;
    }

    /**
     * Gives the relative path when it exists below the root; isFullPathOut[0] tells whether it is
     * a whole folder (true) or a single file (false). findAll is the kind the caller keeps.
     */
    public String match(String pathString, boolean findAll, boolean[] isFullPathOut) {
        String relative = extractPath(pathString);
        File file = new File(resolvePath(relative));
        if (!file.exists()) {
            return null;
        }
        isFullPathOut[0] = file.isDirectory();
        return relative;
    }

    public String resolvePath(String relative) {
        return root + File.separator + relative;
    }

    /** The folder part of a cloud path, without leading or trailing separators. */
    public String extractPath(String pathString) {
        String path = pathString.startsWith(File.separator) ? pathString.substring(1) : pathString;
        return path.endsWith(File.separator) ? path.substring(0, path.length() - 1) : path;
    }

    public static class Builder {
    }
}
