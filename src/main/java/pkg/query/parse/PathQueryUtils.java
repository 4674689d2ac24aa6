/*
 * Resolves a '/'-separated pattern of per-segment regular expressions against the file system
 * below a base directory. queryPaths splits the pattern, and queryPathsRecursive handles one
 * segment per directory level. At each level it builds a RegexNameFilter for the segment and lists
 * matching names through listEntries. It then recurses into each match or, at the last segment,
 * turns the matches into FileItem2 paths. A shared MatchCounter totals matched names across all
 * levels, and the ScanCallback is polled once per call so a scan can be cut short.
 */
package pkg.query.parse;

import android.text.TextUtils;

import app.junk.model.FileItem2;
import app.media.scan.ScanCallback;
import app.storage.walk.FileWalker;
import app.storage.walk.FileWalkers;
import app.storage.walk.ScanFilter;
import app.util.PatternCache;
import util.codec.CaseUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Recursive file-path query helper.
 */
public final class PathQueryUtils {

    /**
     * Splits the pattern on '/' so that each segment is one regex for one directory level; for
     * example, "cache/.*\.tmp" becomes ["cache", ".*\.tmp"]. The result is null for an empty
     * pattern and for "/", where String.split drops the trailing empty strings. A leading '/'
     * gives an empty first segment whose filter accepts nothing, so the result is null too.
     */
    public static ArrayList<FileItem2> queryPaths(
        File baseDir, String pathPattern, ScanCallback scanCallback, boolean value, MatchCounter matchCounter, PatternCache cachePatternHolder
    ) {
        if (!TextUtils.isEmpty(pathPattern)) {
            String[] paths = pathPattern.split("/");
            if (paths.length > 0) {
                return queryPathsRecursive(baseDir, paths, 0, scanCallback, value, matchCounter, cachePatternHolder);
            }
        }
        return null;
    }

    /**
     * Matches segment paths[index] under baseDir and returns the collected FileItem2 paths, or
     * null rather than an empty list when nothing matched.
     */
    public static ArrayList<FileItem2> queryPathsRecursive(
        File baseDir, String[] paths, int index, ScanCallback scanCallback, boolean value, MatchCounter matchCounter, PatternCache cachePatternHolder
    ) {
        if (paths == null || index >= paths.length) {
            return null;
        }
        ArrayList<FileItem2> fileItem2s = new ArrayList<>();
        int i = index + 1;
        // every segment but the last matches directories; the last one only when value is set
        boolean z = i != paths.length || value;
        RegexNameFilter regexNameFilter = new RegexNameFilter(paths[index], z, cachePatternHolder);
        String[] names = listEntries(baseDir, regexNameFilter, z);
        // No match at this level ends this branch of the walk.
        if (names == null || names.length == 0) {
            return null;
        }
        // Counts matched names at every level, intermediate directories included: two matching
        // directories each holding three matching files add 2 + 3 + 3 = 8.
        if (matchCounter != null) {
            matchCounter.count += names.length;
        }
        // Polled once per call, after counting. When it returns true this level returns null, and
        // every further recursive call checks it again.
        boolean stop = scanCallback != null && scanCallback.matches();
        if (stop) {
            return null;
        }
        // More segments remain, so the walk descends into each matched directory with the next
        // index and merges the non-empty child lists.
        if (paths.length > i) {
            for (String name : names) {
                ArrayList<FileItem2> children = queryPathsRecursive(new File(baseDir, name), paths,
                    i, scanCallback, value, matchCounter, cachePatternHolder);
                if (children != null && !children.isEmpty()) {
                    fileItem2s.addAll(children);
                }
            }
        } else {
            // At the last segment, each match becomes a FileItem2 built from baseDir joined with
            // the name.
            for (String name : names) {
                fileItem2s.add(new FileItem2(new File(baseDir, name).getPath()));
            }
        }
        if (fileItem2s.isEmpty()) {
            return null;
        }
        return fileItem2s;
    }

    /**
     * Lists the names under baseDir that the filter accepts, taking directories when includeDirs
     * is true and files otherwise. Returns null when the walk session or entry set is missing or
     * empty. The array is sized from size() and filled from the iterator in order.
     */
    public static String[] listEntries(File baseDir, RegexNameFilter regexNameFilter, boolean includeDirs) {
        String[] strings = null;
        FileWalker.WalkSession walkSession = FileWalkers.open(baseDir.getPath(), regexNameFilter);
        if (walkSession != null) {
            int i = 0;
            if (includeDirs) {
                FileWalker.WalkEntries walkEntries = walkSession.directories();
                if (walkEntries != null) {
                    int count = walkEntries.size();
                    if (count > 0) {
                        strings = new String[count];
                        Iterator<String> iterator = walkEntries.iterator();
                        while (iterator.hasNext()) {
                            strings[i] = iterator.next();
                            i++;
                        }
                    }
                    // The entries are closed, and then the session, even when the entry set was
                    // empty.
                    walkEntries.close();
                }
            } else {
                FileWalker.WalkEntries walkEntries = walkSession.files();
                if (walkEntries != null) {
                    int count = walkEntries.size();
                    if (count > 0) {
                        strings = new String[count];
                        Iterator<String> iterator = walkEntries.iterator();
                        while (iterator.hasNext()) {
                            strings[i] = iterator.next();
                            i++;
                        }
                    }
                    walkEntries.close();
                }
            }
            walkSession.close();
        }
        return strings;
    }

    /**
     * Mutable counter shared by reference through the whole recursion, so the caller reads the
     * total after queryPaths returns.
     */
    public static final class MatchCounter {
        public int count;
    }

    /**
     * Accepts a name only by a full regex match against the name after CaseUtils.toLower, so "a.*"
     * matches "abc" but not "xabc". It also requires the entry's directory flag to equal
     * matchEnabled.
     */
    public static final class RegexNameFilter implements ScanFilter {
        public Pattern pattern;
        public Matcher matcher;
        public boolean matchEnabled;

        /**
         * An empty regex, or a cache lookup that throws, leaves pattern null, so accept always
         * returns false. Without a cache, Pattern.compile is called directly and a bad regex
         * throws PatternSyntaxException to the caller. flag2 only takes effect once a pattern
         * exists.
         */
        public RegexNameFilter(String regex, boolean flag2, PatternCache cachePatternHolder) {
            pattern = null;
            matcher = null;
            matchEnabled = true;
            if (!TextUtils.isEmpty(regex)) {
                Pattern pattern = null;
                if (cachePatternHolder == null) {
                    pattern = Pattern.compile(regex);
                } else {
                    try {
                        pattern = cachePatternHolder.getPattern(regex, 0);
                    } catch (Exception ignored) {
                    }
                }
                if (pattern != null) {
                    this.pattern = pattern;
                    matcher = pattern.matcher("");
                    matchEnabled = flag2;
                }
            }
        }

        @Override
        public boolean accept(String name, boolean isDirectory) {
            // The single Matcher is reused through reset, so one filter instance can serve only
            // one scan at a time.
            return isDirectory == matchEnabled && pattern != null && matcher != null
                && !TextUtils.isEmpty(name) && matcher.reset(CaseUtils.toLower(name)).matches();
        }
    }

}
