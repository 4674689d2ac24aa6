/*
 * Scans external storage for leftover files tied to particular package names and appends them as
 * cleanable path items to a package query result. scanPackage is the entry point: it picks one
 * branch from the queried package name and the enabledRules flags. Each branch gathers FileItem2
 * lists through FileScanner and hands them to addJunkTask, which wraps a non-empty list in a
 * PkgQueryPathItem, adds it to pkgData.result and raises junkCount. storageRoot is the base of
 * every scanned path, scanMode only affects flagging, and elapsedTime and junkCount accumulate
 * across calls. The constructor leaves every rule flag false, so the caller must enable rules
 * before scanning.
 */
package app.junk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;
import android.os.SystemProperties;
import android.text.TextUtils;

import app.cache.scan.AppContextHolder;
import app.cache.scan.FileScanner;
import app.crypto.StringDecoder;
import app.junk.model.FileItem2;
import pkg.query.model.PkgQueryData;
import pkg.query.model.PkgQueryPathItem;
import pkg.query.model.ShowInfo;
import util.codec.CaseUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class JunkCleaner {
    /**
     * Absolute external-storage path read once at construction; paths are built as storageRoot +
     * separator + name, and several methods strip storageRoot.length() + 1 characters to get a
     * relative remainder.
     */
    public String storageRoot;
    public Context appContext;
    /**
     * Package names compared with pkgData.queryParam.pkgName in scanPackage; the index used there
     * selects which collection branch runs.
     */
    public static String[] targetPackages = {
            new String(StringDecoder.decode("")),
            new String(StringDecoder.decode("")),
            new String(StringDecoder.decode("")),
            new String(StringDecoder.decode("")),
            new String(StringDecoder.decode("")),
            new String(StringDecoder.decode("")),
            new String(StringDecoder.decode("")),
            new String(StringDecoder.decode("")),
            new String(StringDecoder.decode("")),
            new String(StringDecoder.decode(""))
    };
    /**
     * Total uptime in milliseconds spent inside scanPackage, summed over all calls; this class
     * never resets it.
     */
    public long elapsedTime;
    /**
     * Running number of files, not path items, added through addJunkTask.
     */
    public int junkCount;
    /**
     * Per-rule switches indexed as read in scanPackage; all twelve are false after construction.
     */
    public boolean[] enabledRules;

    public  boolean paused=false;

    public int should_clean_wechat_image;

    /**
     * Read only by isWeChatEligible, where modes 0, 1 and 4 allow the 0x80 media flag.
     */
    public int scanMode;
    public boolean scanning;

    public JunkCleaner() {
        storageRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
        appContext = AppContextHolder.getContext();
        junkCount = 0;
        enabledRules = new boolean[12];
        elapsedTime = 0;
        should_clean_wechat_image = 0;
        scanMode = 0;
        scanning = false;
    }

    /**
     * Splits a string into its non-digit characters and its ASCII digits, each kept in order, and
     * returns [alpha, digits]; for example "V12a3" gives ["Va", "123"]. Non-empty input always
     * yields two entries, one of which may be empty.
     */
    public static ArrayList<String> splitAlphaDigits(String input) {
        ArrayList<String> parts = new ArrayList<String>();
        String alpha = "";
        String digits = "";

        for (int index = 0; index < input.length(); index++) {
            if (input.charAt(index) >= '0' && input.charAt(index) <= '9') {
                digits += input.charAt(index);
                continue;
            }
            alpha += input.charAt(index);
        }

        // Empty input yields an empty list, which collectRomUpdateJunk treats as unparseable
        // through its size() < 2 check.
        if (!TextUtils.isEmpty(alpha) || !TextUtils.isEmpty(digits)) {
            parts.add(alpha);
            parts.add(digits);
        }
        return parts;
    }

    /**
     * Scans rootPath in FileScanner mode 1 and returns the folder paths it reports. With a
     * non-empty pattern, only folders whose lowercased path after the rootPath prefix fully
     * matches are kept. For example, with root "/s/x", folder "/s/x/AB12" is tested as "/ab12"
     * against "/[0-9a-z]+" and matches, but the original-case path is returned.
     */
    public static ArrayList<String> listMatchingFiles(String rootPath, String entryPattern) {
        ArrayList<FileItem2> selectedFiles = new ArrayList<FileItem2>();
        ArrayList<FileItem2> folders = new ArrayList<FileItem2>();
        HashMap<String, Integer> unusedExt = new HashMap<String, Integer>();
        ArrayList<String> pathKeys = new ArrayList<String>();
        ArrayList<String> matched = new ArrayList<String>();

        pathKeys.add(rootPath);
        FileScanner.scanPaths(selectedFiles, folders, pathKeys, unusedExt, true, 1);
        if (!TextUtils.isEmpty(entryPattern)) {
            Pattern pattern = Pattern.compile(entryPattern);
            // A single Matcher is reused through reset() for each folder instead of building a new
            // one per path.
            Matcher matcher = pattern.matcher("");
            for (FileItem2 file : folders) {
                // The substring assumes every reported folder path starts with rootPath.
                CharSequence sequence = CaseUtils.toLower(file.path).substring(rootPath.length());
                if (matcher.reset(sequence).matches()) {
                    matched.add(file.path);
                }
            }
            return matched;
        }
        // Without a pattern, every reported folder is returned unfiltered.
        for (FileItem2 file : folders) {
            matched.add(file.path);
        }
        return matched;
    }

    /**
     * Collects .mp3 files under one storage directory and returns their paths relative to that
     * directory as map keys with value 0; scanPackage passes this map as the filter of its next
     * scan of a different directory.
     */
    private HashMap<Object, Integer> buildMusicIndex() {
        ArrayList<FileItem2> selectedFiles = new ArrayList<FileItem2>();
        ArrayList<FileItem2> unused = new ArrayList<FileItem2>();
        HashMap<String, Integer> extFilter = new HashMap<String, Integer>();
        ArrayList<String> pathKeys = new ArrayList<String>();
        String relativePath = new String(StringDecoder.decode(""));

        pathKeys.add(storageRoot + File.separator + relativePath);
        extFilter.put(".mp3", 2);
        FileScanner.scanPaths(selectedFiles, unused, pathKeys, extFilter, true, 1);

        HashMap<Object, Integer> matched = new HashMap<Object, Integer>();
        for (FileItem2 file : selectedFiles) {
            // Strips "<storageRoot>/<relativePath>/" from the path, so with root "/s",
            // relativePath "m" and file "/s/m/a.mp3" the key is "a.mp3".
            matched.put(file.path.substring(storageRoot.length() + 1 + relativePath.length() + 1), 0);
        }
        return matched;
    }

    /**
     * Finds files whose names start with "miui_<model>_" and marks as junk those whose version
     * token equals, or is older than, the installed incremental build. The whole match is reported
     * as one path item.
     */
    private boolean collectRomUpdateJunk(PkgQueryData pkgData) {
        ArrayList<FileItem2> selectedFiles = new ArrayList<FileItem2>();
        ArrayList<FileItem2> junkItems = new ArrayList<FileItem2>();
        ArrayList<FileItem2> unused = new ArrayList<FileItem2>();
        ArrayList<String> pathKeys = new ArrayList();
        HashMap<String, Integer> extFilter = new HashMap<String, Integer>();
        String relativePath = new String(StringDecoder.decode(""));
        pathKeys.add(storageRoot + File.separator + relativePath);
        // Spaces are removed from the model so the prefix can match file names; the filter key is
        // the lowercased form, while prefix.length() is used later to cut the remainder.
        String prefix = "miui_" + Build.MODEL.replace(" ", "") + "_";
        extFilter.put(CaseUtils.toLower(prefix), 3);

        FileScanner.scanPaths(selectedFiles, unused, pathKeys, extFilter, true, 1);

        // A missing property returns "unknown", which is not empty, so this guard stops only an
        // empty value.
        String baseline = SystemProperties.get("ro.build.version.incremental", "unknown");
        if (TextUtils.isEmpty(baseline)) return false;

        String[] baselineSeq = baseline.split("\\.");
        for (FileItem2 file : selectedFiles) {
            // Cuts the directory and prefix off the path, so a name like "<prefix>V12.5.1_x.zip"
            // leaves "V12.5.1_x.zip"; the candidate version is the text before the first
            // underscore.
            String remainder = file.path.substring(storageRoot.length() + 1 + relativePath.length() + 1 + prefix.length());
            int separator = remainder.indexOf("_");
            if (separator < 0) break;

            String candidate = remainder.substring(0, separator);
            // A file carrying exactly the running build's version counts as junk, because that
            // build is already installed.
            if (candidate.equals(baseline)) {
                junkItems.add(file);
                continue;
            }

            // Compare version segments; the first one is compared by its letter and digit parts.
            // Files with an older version than the installed build are junk.
            String[] segments = candidate.split("\\.");
            // While parse is true, the first segment is still to be compared through its letter
            // and digit parts; every later segment is compared as a plain integer.
            boolean parse = true;
            // A NumberFormatException from a non-numeric or over-large segment ends the comparison
            // for this file only, because the catch sits inside the per-file loop; a file not yet
            // added stays unmarked.
            try {
                // Compares up to the shorter of the two sequences. Example: baseline "V12.5.3"
                // against candidate "V12.5.1" gives an equal "V"/"12", then 5 == 5, then 1 < 3, so
                // the file is junk. Candidate "V13.0.1" stops at 13 > 12 and is kept. If every
                // compared segment is equal, the file is not added.
                for (int index = 0; index < segments.length && index < baselineSeq.length; index++) {
                    if (parse) {
                        ArrayList<String> left = splitAlphaDigits(segments[index]);
                        if (left.size() < 2)
                            break;
                        String leftAlpha = left.get(0), leftDigits = left.get(1);
                        left.clear();

                        ArrayList<String> right = splitAlphaDigits(baselineSeq[index]);
                        if (right.size() < 2)
                            break;
                        String rightAlpha = right.get(0), rightDigits = right.get(1);

                        // A different letter part alone makes the file junk, whatever the numbers
                        // are, for example "V12" against "W12".
                        if (!leftAlpha.equals(rightAlpha)) {
                            junkItems.add(file);
                            break;
                        }

                        if (Integer.parseInt(leftDigits) < Integer.parseInt(rightDigits)) {
                            junkItems.add(file);
                            break;
                        }
                        // A newer leading number means a newer build, so the file is kept.
                        if (Integer.parseInt(leftDigits) > Integer.parseInt(rightDigits))
                            break;
                        parse = false;
                        continue;
                    }

                    // Later segments must be pure integers; a segment like "5a" throws and
                    // abandons this file.
                    int segValue = Integer.parseInt(segments[index]);
                    int cmpValue = Integer.parseInt(baselineSeq[index]);
                    if (segValue < cmpValue) {
                        junkItems.add(file);
                        break;
                    }
                    if (segValue > cmpValue)
                        break;
                }
            } catch (NumberFormatException ignored) {
            }
        }
        // All matched files are reported under the scanned directory path.
        return addJunkTask(pkgData, pathKeys.get(0), junkItems, 0, "junk_tag_junk_file_level_update_rom");
    }

    /**
     * Scans the "avatar" subfolder of each account folder for .png files, in the FileScanner mode
     * given by its final argument, and reports every hit as junk under rootPath.
     */
    private boolean collectAvatarJunk(PkgQueryData pkgData, String rootPath, ArrayList<String> pathKeys) {
        ArrayList<FileItem2> selectedFiles = new ArrayList<FileItem2>();
        ArrayList<String> targetPaths = new ArrayList();
        HashMap<String, Integer> extFilter = new HashMap<String, Integer>();

        extFilter.put(".png", 2);
        for (String key : pathKeys) {
            targetPaths.add(key + "/avatar");
        }
        FileScanner.scanPathsWithMode(selectedFiles, null, targetPaths, extFilter, true, 32, true);
        return addJunkTask(pkgData, rootPath, selectedFiles, 0, "junk_tag_junk_file_level_avatar");
    }

    /**
     * Returns false without touching the result when pkgData.result is null or the list is empty.
     * Otherwise it builds one path item with fixed clean settings, titled with the given tag, and
     * appends it.
     */
    private boolean addJunkTask(PkgQueryData pkgData, String rootPath, ArrayList<FileItem2> files, int cleanOp, String title) {
        if (pkgData.result == null) return false;

        int count = files.size();
        if (count == 0) return false;

        FileItem2[] ref = files.toArray(new FileItem2[count]);
        PkgQueryPathItem pathItem = new PkgQueryPathItem();

        pathItem.path = rootPath;
        pathItem.files = ref;
        pathItem.cleanTime = 0;
        pathItem.cleanOperation = 2;
        pathItem.cleanType = 1;
        pathItem.pathType = 3;
        pathItem.signId = "0";
        pathItem.isPathStringExist = true;
        pathItem.showInfo = new ShowInfo();
        pathItem.showInfo.name = title;

        // The item list is created here if it is missing, so the method also works on a result
        // that scanPackage has not prepared.
        if (pkgData.result.pkgQueryPathItems == null) {
            pkgData.result.pkgQueryPathItems = new LinkedList<PkgQueryPathItem>();
        }
        pkgData.result.pkgQueryPathItems.add(pathItem);
        this.junkCount += count;

        // flag the item when the queried package qualifies in the current scan mode
        if (isWeChatEligible(pkgData)) {
            // OR-ing keeps any bits already set in cleanMediaFlag and adds 0x80.
            pathItem.cleanMediaFlag |= 0x80;
        }
        return true;
    }

    /**
     * Scans rootPath and, for each reported folder in turn, returns the first of the two decoded
     * names that the folder path contains, checking the primary name before the secondary. It
     * returns null when no folder contains either name or no folders are reported.
     */
    public static String findMatchingSubdir(String rootPath) {
        String primaryDir = new String(StringDecoder.decode(""));
        String secondaryDir = new String(StringDecoder.decode(""));
        ArrayList<FileItem2> selectedFiles = new ArrayList<FileItem2>();
        ArrayList<FileItem2> folders = new ArrayList<FileItem2>();
        HashMap<String, Integer> extFilter = new HashMap<String, Integer>();
        ArrayList<String> pathKeys = new ArrayList<String>();
        pathKeys.add(rootPath);
        FileScanner.scanPaths(selectedFiles, folders, pathKeys, extFilter, true, 1);

        if (!folders.isEmpty()) {
            for (FileItem2 file : folders) {
                if (file.path.contains(primaryDir)) {
                    return primaryDir;
                }
                if (file.path.contains(secondaryDir)) {
                    return secondaryDir;
                }
            }
        }
        return null;
    }

    /**
     * Maps the language "zh-cn" to "chs", "zh-tw" to "cht" and anything else to "en".
     * pkgData.language must be non-null because equals is called on it.
     */
    private boolean collectUserBookJunk(PkgQueryData pkgData) {
        ArrayList<FileItem2> selectedFiles = new ArrayList<FileItem2>();
        ArrayList<FileItem2> junkItems = new ArrayList<FileItem2>();
        ArrayList<FileItem2> folders = new ArrayList<FileItem2>();
        HashMap<String, Integer> extFilter = new HashMap<String, Integer>();
        String relativePath = new String(StringDecoder.decode(""));
        ArrayList<String> pathKeys = new ArrayList<String>();
        pathKeys.add(storageRoot + File.separator + relativePath);
        extFilter.put(".zip", 2);

        String language = pkgData.language;
        FileScanner.scanPaths(selectedFiles, folders, pathKeys, extFilter, true, 1);

        String code = language.equals("zh-cn") ? "chs" :
                (language.equals("zh-tw") ? "cht" : "en");

        // With no folders reported, only zips lacking the current language tag are junk; for
        // "zh-tw", "x_cn_sd_cht.zip" is kept and "x_cn_sd_chs.zip" is removed. If any folder is
        // reported, every zip is treated as junk.
        if (folders.isEmpty()) {
            for (FileItem2 file : selectedFiles) {
                if (!file.path.contains("_cn_sd_" + code)) {
                    junkItems.add(file);
                }
            }
        } else {
            junkItems.addAll(selectedFiles);
        }
        return addJunkTask(pkgData, pathKeys.get(0), junkItems, 0, "junk_tag_junk_file_level_userbook");
    }

    /**
     * The regex matches entries ending in "_thumb" or in an underscore followed by one or two
     * digits, so "abc_thumb" and "abc_7" match while "abc_123" does not.
     */
    private boolean collectEmojiJunk(PkgQueryData pkgData, String rootPath, ArrayList<String> pathKeys) {
        ArrayList<FileItem2> selectedFiles = new ArrayList<FileItem2>();
        ArrayList<String> targetPaths = new ArrayList<String>();
        HashMap<Pattern, Integer> extFilter = new HashMap<Pattern, Integer>();

        extFilter.put(Pattern.compile(".*(_thumb|_[0-9]{1,2})$"), 5);
        for (String key : pathKeys) {
            targetPaths.add(key + "/emoji");
        }
        FileScanner.scanPaths(selectedFiles, null, targetPaths, extFilter, true, 32);
        return addJunkTask(pkgData, rootPath, selectedFiles, 0, "junk_tag_junk_file_level_emoji");
    }

    /**
     * Takes every file in the directory as junk unless any path ends with "facedata". In that case
     * it returns false and reports nothing, so that one file protects the whole directory.
     */
    private boolean collectFaceLockJunk(PkgQueryData pkgData) {
        ArrayList<FileItem2> selectAllFiles = new ArrayList<FileItem2>();
        ArrayList<FileItem2> junkItems = new ArrayList<FileItem2>();
        ArrayList<FileItem2> emptyPaths = new ArrayList<FileItem2>();
        HashMap<String, Integer> extFilter = new HashMap<String, Integer>();
        String relativePath = new String(StringDecoder.decode(""));

        ArrayList<String> pathKeys = new ArrayList();
        pathKeys.add(storageRoot + File.separator + relativePath);

        FileScanner.scanPaths(selectAllFiles, emptyPaths, pathKeys, extFilter, true, 32);

        if (!selectAllFiles.isEmpty()) {
            for (FileItem2 srcItem : selectAllFiles) {
                if (srcItem.path.endsWith("facedata")) {
                    junkItems.clear();
                    return false;
                }
                junkItems.add(srcItem);
            }
        }
        String type = (appContext != null) ? "junk_tag_junk_file_level_samsung_face_lock" : null;
        return addJunkTask(pkgData, pathKeys.get(0), junkItems, 0, type);
    }

    /**
     * The regex matches entries ending in "hd", entries ending in "static_map_" plus 32 lowercase
     * letters or digits, and entries ending in 13 digits. The search runs under each account
     * folder's "image2" subfolder.
     */
    private boolean collectImageJunk(PkgQueryData pkgData, String rootPath, ArrayList<String> pathKeys) {
        ArrayList<FileItem2> selectedFiles = new ArrayList<FileItem2>();
        ArrayList<String> targetPaths = new ArrayList<String>();
        HashMap<Pattern, Integer> extFilter = new HashMap<Pattern, Integer>();

        extFilter.put(Pattern.compile("(.*hd$)|(static_map_[0-9a-z]{32}$)|([0-9]{13}$)"), 5);
        for (String key : pathKeys) {
            targetPaths.add(key + "/image2");
        }

        FileScanner.scanPathsWithMode(selectedFiles, null, targetPaths, extFilter, true, 32, true);
        return addJunkTask(pkgData, rootPath, selectedFiles, 0, "junk_tag_junk_file_level_tencent_image");
    }

    /**
     * Works through each user folder under the sticker root whose name is lowercase letters and
     * digits. Depending on which .sticker and .stickerT folders and .nomedia entries the scan
     * reports, it adds that folder's files, or only the *_normal.png and *_select.png files inside
     * .sticker, to one shared junk list. That list is never cleared between folders.
     */
    private boolean collectStickerJunk(PkgQueryData pkgData) {
        String stickerRoot = storageRoot + File.separator + new String(StringDecoder.decode(""));
        ArrayList<String> userFolders = listMatchingFiles(stickerRoot, "/[0-9a-z]+");
        if (userFolders.isEmpty()) return false;

        ArrayList<FileItem2> selectedFiles = new ArrayList<FileItem2>();
        ArrayList<String> scanKeys = new ArrayList<String>();
        ArrayList<FileItem2> empty1 = new ArrayList<FileItem2>();
        ArrayList<FileItem2> empty2 = new ArrayList<FileItem2>();
        HashMap<String, Integer> extFilter = new HashMap<String, Integer>();
        for (String userFolder : userFolders) {
            selectedFiles.clear();
            empty2.clear();
            scanKeys.clear();
            extFilter.clear();
            scanKeys.add(userFolder);

            String sticker1 = userFolder + File.separator + ".sticker/.nomedia";
            String sticker2 = userFolder + File.separator + ".stickerT/.nomedia";
            FileScanner.scanPaths(selectedFiles, empty2, scanKeys, extFilter, true, 3);

            // If the only folder reported is .sticker or .stickerT, every file found in this user
            // folder is junk.
            if (empty2.size() == 1
                    && (empty2.get(0).path.endsWith(".sticker") || empty2.get(0).path.endsWith(".stickerT"))
                    && !selectedFiles.isEmpty())
                empty1.addAll(selectedFiles);

            FileItem2 x1 = new FileItem2(sticker1);
            FileItem2 x2 = new FileItem2(sticker2);
            // contains() relies on FileItem2 equality. This branch handles everything except
            // exactly two folders that include one of the .nomedia paths. It then treats the
            // .sticker icon files as junk only when both sticker folders are present.
            if ((!empty2.contains(x1) && !empty2.contains(x2)) || empty2.size() != 2) {
                if (empty2.size() >= 2) {
                    String stickerDir = userFolder + File.separator + ".sticker";
                    String stickerTDir = userFolder + File.separator + ".stickerT";
                    x1 = new FileItem2(stickerDir);
                    x2 = new FileItem2(stickerTDir);
                    if (empty2.contains(x1) && empty2.contains(x2)) {
                        ArrayList<FileItem2> stickerFiles = new ArrayList<FileItem2>();
                        ArrayList<FileItem2> stickerFolders = new ArrayList<FileItem2>();
                        ArrayList<String> stickerPaths = new ArrayList<String>();
                        stickerPaths.add(stickerDir);
                        extFilter.put("_normal.png", 2);
                        extFilter.put("_select.png", 2);
                        FileScanner.scanPaths(stickerFiles, stickerFolders, stickerPaths, extFilter, false, 1);
                        empty1.addAll(stickerFiles);
                    }
                }
                continue;
            }
            // Reaching here means exactly two folders and at least one .nomedia path among them,
            // so mIndex is 0 or 1 and 1 - mIndex picks the other entry.
            int mIndex = empty2.indexOf(x1);
            if (mIndex == -1) {
                mIndex = empty2.indexOf(x2);
            }
            String nextPath = empty2.get(1 - mIndex).path;
            if ((!nextPath.endsWith(".stickerT") && !nextPath.endsWith(".sticker")) ||
                    selectedFiles.isEmpty()) continue;
            empty1.addAll(selectedFiles);
        }
        // Junk from all user folders is reported as a single item under stickerRoot.
        return addJunkTask(pkgData, stickerRoot, empty1, 0, "junk_tag_junk_file_level_emoji");
    }

    /**
     * True only when the queried package name equals a fixed package name, ignoring case, and
     * scanMode is 0, 1 or 4. An empty name is never eligible.
     */
    private boolean isWeChatEligible(PkgQueryData pkgData) {
        String pkg = pkgData.queryParam.pkgName;
        if (!TextUtils.isEmpty(pkg) && (scanMode == 1 || scanMode == 4 || scanMode == 0)) {
            return pkg.equalsIgnoreCase("com.tencent.mm");
        }
        return false;
    }

    /**
     * Runs at most one collection branch, the first whose rule flag and package name match, and
     * returns whether any path item was added. The time taken is added to elapsedTime whether or
     * not anything was found.
     */
    public final boolean scanPackage(PkgQueryData pkgData, HashMap<String, PackageInfo> packages) {
        this.scanning = true;
        long mStartTime = SystemClock.uptimeMillis();
        boolean changed = false;

        String pkgName = pkgData.queryParam.pkgName;
        // Unlike addJunkTask, this dereferences pkgData.result directly, so the result must be
        // non-null here.
        if (pkgData.result.pkgQueryPathItems == null) {
            pkgData.result.pkgQueryPathItems = new LinkedList<PkgQueryPathItem>();
        }
        if (enabledRules[0] && (pkgName.equals(targetPackages[0]) || pkgName.equals(targetPackages[1]))) {
            PackageInfo pkgInfo = packages.get(pkgName);

            // The package must appear in the packages map, be a system app, and the device
            // manufacturer must match; otherwise nothing is collected.
            if (pkgInfo != null && FileScanner.isSystemApp(pkgInfo.applicationInfo) && Build.MANUFACTURER.equalsIgnoreCase("samsung")) {

                String relativePath = new String(StringDecoder.decode(""));
                ArrayList<FileItem2> selectedFiles = new ArrayList<FileItem2>();
                ArrayList<FileItem2> unused = new ArrayList<FileItem2>();
                ArrayList<String> pathKeys = new ArrayList<String>();
                pathKeys.add(storageRoot + File.separator + relativePath);
                HashMap<String, Integer> extFilter = new HashMap<String, Integer>();
                FileScanner.scanPaths(selectedFiles, unused, pathKeys, extFilter, true, 32);

                changed = addJunkTask(pkgData, pathKeys.get(0), selectedFiles, 0, "junk_tag_group_name_cache");
            } else {
                changed = false;
            }
        } else if (pkgName.equals(targetPackages[2])) {
            if (enabledRules[1] || enabledRules[7] || enabledRules[8] || enabledRules[9]) {
                // Rule 1 only gates this branch, and rules 7, 8 and 9 choose the collectors. The
                // returned name is joined to storageRoot itself, not to the "tencent" folder that
                // was scanned.
                String subdir = findMatchingSubdir(storageRoot + File.separator + "tencent");
                if (!TextUtils.isEmpty(subdir)) {
                    String mmPath = storageRoot + File.separator + subdir;
                    // Account folders are those named by exactly 32 lowercase letters or digits.
                    ArrayList<String> mmSubdirs = listMatchingFiles(mmPath, "/[0-9a-z]{32}");
                    if (mmSubdirs.isEmpty()) {
                        changed = false;
                    } else {
                        // The three collectors run independently, and changed becomes true if any
                        // one of them adds an item.
                        if (enabledRules[7] && collectAvatarJunk(pkgData, mmPath, mmSubdirs)) changed = true;

                        if (enabledRules[8] && collectEmojiJunk(pkgData, mmPath, mmSubdirs)) changed = true;
                        if (enabledRules[9] && collectImageJunk(pkgData, mmPath, mmSubdirs)) changed = true;
                    }
                } else changed = false;
            } else changed = false;
        } else if (enabledRules[2] && pkgName.equals(targetPackages[3])) {
            changed = collectUserBookJunk(pkgData);
        } else if (enabledRules[3] && pkgName.equals(targetPackages[4])) {
            changed = collectRomUpdateJunk(pkgData);
        } else if (enabledRules[4] && pkgName.equals(targetPackages[5])) {
            ArrayList<FileItem2> selectedFiles = new ArrayList<FileItem2>();
            ArrayList<FileItem2> unused = new ArrayList<FileItem2>();
            // The .mp3 names found by buildMusicIndex become the filter for a scan of another
            // directory, and the files it reports are tagged as repeated music.
            HashMap<Object, Integer> extFilter = buildMusicIndex();
            String relativePath = (new String(StringDecoder.decode("")));
            ArrayList<String> pathKeys = new ArrayList<String>();
            pathKeys.add(storageRoot + File.separator + relativePath);

            FileScanner.scanPaths(selectedFiles, unused, pathKeys, extFilter, true, 1);
            changed = addJunkTask(pkgData, pathKeys.get(0), selectedFiles, 0, "junk_tag_junk_file_level_repeat_music");
        } else if (enabledRules[6] && pkgName.equals(targetPackages[7])) {
            ArrayList<FileItem2> selectedFiles = new ArrayList<FileItem2>();
            ArrayList<FileItem2> unused = new ArrayList<FileItem2>();
            HashMap<String, Integer> extFilter = new HashMap<String, Integer>();
            String relativePath = new String(StringDecoder.decode(""));
            ArrayList<String> pathKeys = new ArrayList<String>();
            pathKeys.add(storageRoot + File.separator + relativePath);
            // Filters on three exact file names and passes false for the flag argument, unlike
            // most other scans here.
            extFilter.put("thumb.jpg", 0);
            extFilter.put("sandbox.db", 0);
            extFilter.put("sandbox.db-journal", 0);

            FileScanner.scanPaths(selectedFiles, unused, pathKeys, extFilter, false, 32);
            changed = addJunkTask(pkgData, pathKeys.get(0), selectedFiles, 0, "junk_tag_dialog_type_image+junk_tag_group_name_cache ");
        } else if (enabledRules[10] && pkgName.equals(targetPackages[8])) {
            changed = collectFaceLockJunk(pkgData);
        } else if (enabledRules[11] && pkgName.equals(targetPackages[9])) {
            changed = collectStickerJunk(pkgData);
        } else {
            changed = false;
        }
        // Uptime is measured with SystemClock.uptimeMillis, so time the device spends in deep
        // sleep is not counted.
        elapsedTime += SystemClock.uptimeMillis() - mStartTime;
        return changed;
    }
}
