package app.scan.rule;

import java.io.File;

import util.codec.CaseUtils;

/**
 * Puts paths in the one form they are compared in: lower case, no trailing separator.
 */
public class PathNormalizer {
    public static String normalize(String path) {
        String result = CaseUtils.toLower(path);
        while (result.length() > 1 && result.endsWith(File.separator)) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }
}
