/*
 * Resolves the path rules of a package query into real files and folders on storage and adds them
 * to the query's result. dispatchTasks consumes data.innerData.pathItems once and routes each item
 * by cleanType. Plain paths go to collectDirectPaths, 'directory//file-pattern' paths go to
 * collectRegexPaths, and types 5 and 6 are passed through to systemDataCleanItems. Both collectors
 * try every PathRule that the constructor builds from RuleLoader strings and keep only targets
 * that exist on disk. Each hit becomes either one cloned item per full path, sent through
 * dispatchEntry, or one folder item carrying its matched files, and types 7 and 8 are first
 * decrypted in place by decodePath.
 */
package app.media.scan;

import android.text.TextUtils;

import app.cache.scan.MediaIndex;
import app.crypto.AesCipher;
import app.junk.model.CacheInfo;
import app.junk.model.FileItem2;
import app.scan.rule.HexEncoder;
import app.scan.rule.PathNormalizer;
import app.scan.rule.PathRule;
import app.scan.rule.RuleLoader;
import app.util.PatternCache;
import app.util.VivoOsCheck;
import pkg.query.model.PkgQueryData;
import pkg.query.model.PkgQueryFlags;
import pkg.query.model.PkgQueryPathItem;
import pkg.query.parse.CleanTypeMatcher;
import pkg.query.parse.PathQueryUtils;
import pkg.query.parse.PathSplitter;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 缓存文件扫描器.
 */
public final class PathScanner {
    /**
     * Parallel arrays built by initRules, where ruleKeys[i] is the key of rules[i]. Both stay null
     * when the loader yields no non-empty rule, and both collectors then return without adding
     * anything.
     */
    public PathRule[] rules = null;
    public String[] ruleKeys = null;

    public PathScanner() {
        RuleLoader loader = new RuleLoader();
        ArrayList<String> keys = loader.load();
        // Rules are built only when RuleLoader returns a non-empty list; otherwise the fields stay
        // null and every collect call does nothing.
        if (keys != null && !keys.isEmpty()) {
            String[] arr = keys.toArray(new String[keys.size()]);
            initRules(arr);
        }
    }

    /**
     * 辅助功能，作用类似 UNIX 的 find 命令.
     */
    public static ArrayList<FileItem2> scanFile(File filedir, String filename) {
        // Looks up entries under filedir that match the filename pattern through MediaIndex,
        // without a callback or match counter.
        return MediaIndex.findByPattern(filedir.getPath(), filename);
    }

    public static ArrayList<FileItem2> scanFileWith(
            File filedir,
            String filename,
            ScanCallback scallback,
            boolean needMatchFullPath,
            PathQueryUtils.MatchCounter matchCounter) {
        // Walks filedir through PathQueryUtils.queryPaths, reporting to scallback and counting
        // hits in matchCounter; a new PatternCache is made for each call, so none is shared
        // between calls.
        return PathQueryUtils.queryPaths(filedir, filename, scallback, needMatchFullPath, matchCounter, new PatternCache());
    }

    /**
     * 添加匹配到的 path 到 PkgQueryData 的结果中.
     *
     * @param bfindall true 代表把path的完整路径加入；false 代表把path所在的
     *                 文件夹路径加入, 文件本身放在 files 中
     */
    private void collectDirectPaths(PkgQueryPathItem item, PkgQueryData data, boolean bfindall, ArrayList<String> absList) {
        // Tries every rule against item.pathString. rule.match returns the matched path and sets
        // isFullPath[0]; the path is then resolved and must exist on disk. Only matches whose
        // full-path flag equals bfindall are kept, so one call handles either whole paths or
        // file-in-folder entries.
        if (this.rules == null || this.rules.length == 0) {
            return;
        }
        // One-element array used as an out parameter for rule.match and shared by every rule in
        // the loop.
        boolean[] isFullPath = new boolean[1];
        // Type 7 paths are stored encrypted; decodePath rewrites item.pathString in place so the
        // rules see the plain path, and a failed decode drops the item.
        if (item.cleanType == 7 && !decodePath(item)) {
            return;
        }
        for (PathRule rule : this.rules) {
            String matchPath = rule.match(item.pathString, bfindall, isFullPath);
            if (TextUtils.isEmpty(matchPath)) {
                continue;
            }
            String udestpath = rule.resolvePath(matchPath);
            if (TextUtils.isEmpty(udestpath)) {
                continue;
            }
            File file = new File(udestpath);
            if (!file.exists()) {
                continue;
            }
            if (bfindall != isFullPath[0]) {
                continue;// 全目录的/文件夹的分开处理
            }
            // Records on the source item that at least one rule resolved to an existing file.
            item.isPathStringExist = true;
            PkgQueryPathItem tmpQueryItem = (PkgQueryPathItem) item.clone();
            String tmppath = file.getPath();
            // Example: a match resolving to /sdcard/a/b.log gives path /sdcard/a/b.log when
            // bfindall is true, and otherwise path /sdcard/a with files holding the single entry
            // /sdcard/a/b.log.
            if (bfindall) {
                tmpQueryItem.path = tmppath;
            } else {// 这里path取文件所在的文件夹
                tmpQueryItem.path = file.getParent();
                tmpQueryItem.files = new FileItem2[1];
                tmpQueryItem.files[0] = new FileItem2(tmppath);
            }
            if (bfindall) {
                dispatchEntry(data, tmpQueryItem, absList);
            } else {// 此处为文件夹
                // Folder entries bypass dispatchEntry and its filtering and go straight into the
                // result list.
                data.result.pkgQueryPathItems.add(tmpQueryItem);
            }
        }
    }

    /**
     * Handles 'directory//file-pattern' items: each rule's extractPath finds a directory from the
     * part before '//', and files in it are matched against the part after. One MatchCounter is
     * shared by all rules in this call. With bfindall every matching file becomes its own cloned
     * item; otherwise one cloned item per directory is added.
     */
    private void collectRegexPaths(PkgQueryPathItem item, ScanCallback scallback, PkgQueryData data, boolean bfindall, ArrayList<String> absList) {
        if (this.rules == null || this.rules.length == 0) {
            return;
        }
        long start = System.currentTimeMillis();
        if (item.cleanType == 8 && !decodePath(item)) {
            return;
        }
        item.oriPathString
                .contains("eb03c8519dee26c39fdb2da5b817bf2f+b9c77f89ecb05f50f2592d02219c1bc4//[0-9a-za-z]{32}/video/.*.mp4");
        // String.split drops trailing empty strings, so 'cache//' gives one part and 'a//b//c'
        // gives three, and the length check rejects both; 'cache//.*\.tmp' gives ['cache',
        // '.*\.tmp'].
        String[] exparr = item.pathString.split("//");
        PathQueryUtils.MatchCounter matchCounter = new PathQueryUtils.MatchCounter();
        if (exparr.length != 2) {
            return;
        }

        for (PathRule rule : this.rules) {
            String destPath = rule.extractPath(exparr[0]);
            if (destPath != null)
                new StringBuilder("############getPathFromRegxPathSign PATH:").append(destPath);
            if (TextUtils.isEmpty(destPath)) {
                continue;
            }
            // Directories that do not exist after resolving are skipped before any file search.
            destPath = rule.resolvePath(destPath);
            File destfile = new File(destPath);
            if (!destfile.exists()) {
                continue;
            }

            // 微信目标不走 scanFile
            boolean feedbackFlag = PkgQueryFlags.hasFlag16(item.cleanMediaFlag);
            if (isWeChatTarget(item, data)) {
                feedbackFlag = false;
            }

            ArrayList<FileItem2> values = null;
            // Only the walking search reports through scallback and takes bfindall as its
            // needMatchFullPath argument; the MediaIndex lookup uses neither.
            if (feedbackFlag) {
                values = scanFile(destfile, exparr[1]);
            } else {
                values = scanFileWith(destfile, exparr[1], scallback, bfindall, matchCounter);
            }
            if (values == null || values.size() == 0) {
                continue;
            }
            item.isPathStringExist = true;
            if (bfindall) {
                for (FileItem2 fileItem : values) {
                    PkgQueryPathItem tmpQueryItem = (PkgQueryPathItem) item.clone();
                    tmpQueryItem.path = fileItem.path;
                    dispatchEntry(data, tmpQueryItem, absList);
                }
            } else {
                if (values.size() == 0) {
                    continue;
                }
                PkgQueryPathItem tmpQueryItem = (PkgQueryPathItem) item.clone();
                // For content types accepted by isCode99, the item keeps the directory plus '//'
                // and the pattern instead of a file list, e.g. '/sdcard/cache//.*\.tmp'. Other
                // types get the directory as path and every matched file in files.
                if (CacheInfo.isCode99(tmpQueryItem.contentType)) {
                    tmpQueryItem.path = destPath + "//" + exparr[1];
                } else {
                    tmpQueryItem.path = destPath;
                    tmpQueryItem.files = new FileItem2[values.size()];
                    tmpQueryItem.files = values.toArray(tmpQueryItem.files);
                }
                data.result.pkgQueryPathItems.add(tmpQueryItem);
            }
        }

    }

    /**
     * 判断是否为 垃圾识别.
     */
    public static boolean isFilterable(PkgQueryData data, PkgQueryPathItem item, ArrayList<String> absList) {
        // True only when a list is supplied, cleanType is 1 or 2 and the mode is 1, 2 or 4; a null
        // list always yields false, which makes dispatchEntry add the item without a lookup.
        return (absList != null) && (item.cleanType == 1 || item.cleanType == 2)
                && (data.queryParam.mode == 2 || data.queryParam.mode == 1
                || data.queryParam.mode == 4);
    }


    /**
     * 解密加密后的路径.
     */
    public static boolean decodePath(PkgQueryPathItem info) {
        // Null items and empty paths also return false and leave pathString unchanged.
        if (info == null || TextUtils.isEmpty(info.pathString) || (info.cleanType != 7 && info.cleanType != 8)) {// 只有是7和8的类型才需要解密
            return false;
        }

        // The split result carries the plain parts and the encrypted section; when remainder is
        // set, it is parsed here into firstList and secondList.
        PathSplitter.SplitResult result = PathSplitter.splitPath(info.pathString, info.cleanType);

        if (result != null) {
            // 以下按 '+' 和 ',' 拆分
            if (!TextUtils.isEmpty(result.remainder)) {
                int length = result.remainder.length();
                int startIndex = 0;
                StringBuilder sb = new StringBuilder();
                result.firstList = new LinkedList<>();
                // The first character of remainder is kept alone as the head of firstList.
                // Example: remainder 'x0a+1b,2c+3d' gives firstList ['x','0a','1b'] and secondList
                // [',','2c','3d']; '+' only separates segments, and the comma moves later segments
                // into secondList behind a ',' marker.
                result.firstList.add(result.remainder.substring(0, 1));
                int state = startIndex;
                for (int i = 1; i < length; i++) {
                    char curchar = result.remainder.charAt(i);
                    switch (curchar) {
                        case '+':
                            if (state == startIndex) {
                                result.firstList.add(sb.toString());
                            } else {
                                result.secondList.add(sb.toString());
                            }
                            sb.delete(0, sb.length());
                            break;
                        case ',':// ',' 之后的片段放入 secondList
                            result.firstList.add(sb.toString());
                            sb.delete(0, sb.length());
                            state = 1;
                            // secondList is created at the first comma; a list already set by the
                            // splitter is appended to instead.
                            if (result.secondList == null) {
                                result.secondList = new LinkedList<>();
                            }
                            result.secondList.add(",");
                            break;

                        default:
                            sb.append(curchar);
                            break;
                    }
                }
                // Flushes the last segment, which has no trailing separator.
                if (sb.length() > 0) {
                    if (state == startIndex) {
                        result.firstList.add(sb.toString());
                    } else {
                        result.secondList.add(sb.toString());
                    }
                    sb.delete(0, sb.length());
                }
                result.remainder = null;
            }
        }


        // 以下用 '+' 连接 parts, 再解密十六进制片段
        List<String> list = result.firstList;
        List<String> list2 = result.secondList;
        // Plain parts are joined with '+', skipping empty ones, so ['a','','b'] becomes 'a+b';
        // this forms the start of the rebuilt path.
        StringBuilder sb = new StringBuilder();
        int size = 0;
        for (String parts : result.parts) {
            if (!TextUtils.isEmpty(parts)) {
                if (size > 0) {
                    sb.append('+');
                }
                sb.append(parts);
                size++;
            }
        }

        StringBuilder asb = new StringBuilder();
        AesCipher cipher = null;
        if (list != null && list.size() > 0) {
            cipher = new AesCipher("YOUR_PATH_KEY".getBytes());
            int cindex = 0;
            // Segments after the head are joined and hex-decoded as one block, so the '+' splits
            // do not change the ciphertext: '0a' and '1b' are decrypted as '0a1b'.
            for (String specialStr : list) {
                if (cindex == 0) {
                    cindex++;
                    continue;
                } // 第一个元素是前缀, 跳过
                cindex++;
                if (!TextUtils.isEmpty(specialStr)) {
                    asb.append(specialStr);
                }
            }
            byte[] bytes = cipher
                    .decrypt(HexEncoder.toBytes(asb.toString()));
            // A null decrypt result fails the whole decode and leaves info.pathString unchanged.
            if (bytes == null) {
                return false;
            }
            try {
                String head = list.get(0);
                // A ',' head with no second list stands for the '//' separator, so the decrypted
                // text follows '//' in the rebuilt path.
                if (head.equalsIgnoreCase(",") && (list2 == null || list2.size() <= 0)) {
                    head = "//";
                }
                sb.append(head + new String(bytes, "utf-8"));
                asb.delete(0, asb.length());

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return false;
            }
        }
        if (list2 != null && list2.size() > 0) {
            int cindex = 0;
            for (String specialStr : list2) {
                if (cindex == 0) {
                    cindex++;
                    continue;
                } // 第一个元素是分隔符, 跳过
                cindex++;
                if (!TextUtils.isEmpty(specialStr)) {
                    asb.append(specialStr);
                }
            }
            byte[] bytes = cipher
                    .decrypt(HexEncoder.toBytes(asb.toString()));
            if (bytes == null) {
                return false;
            }
            try {
                // The second decrypted block is joined with '//', which lets collectRegexPaths
                // split a decoded type 8 path into its directory and file-pattern halves.
                sb.append("//");
                sb.append(new String(bytes, "utf-8"));
                asb.delete(0, asb.length());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return false;
            }
        }

        // The item is rewritten in place, and callers then match rules against the decoded text.
        info.pathString = sb.toString();
        return true;

    }


    /**
     * 是否微信目标，是的话需要做特殊处理。
     */
    public static boolean isWeChatTarget(PkgQueryPathItem item, PkgQueryData data) {
        // True only for one fixed signId under one fixed package name, and only when an OS check
        // also passes; collectRegexPaths then forces the walking search for such items.
        return item != null && data != null
                && item.signId.equals("588507") && data.queryParam.pkgName.equals("com.tencent.mm")
                && (VivoOsCheck.isFuntouchOs());
    }

    /**
     * The first pass counts non-empty strings so that both arrays get exactly that size, and the
     * second pass fills them in order. Example: ['a','','b'] gives two rules at indexes 0 and 1.
     * Null, empty or all-empty input returns false and leaves the fields unchanged.
     */
    private boolean initRules(String[] arr) {
        if (arr == null || arr.length == 0) {
            return false;
        }

        int count = 0;
        for (String rule : arr) {
            if (!TextUtils.isEmpty(rule)) {
                count++;
            }
        }

        if (count == 0) {
            return false;
        }

        this.rules = new PathRule[count];
        this.ruleKeys = new String[count];

        count = 0;
        for (String rule : arr) {
            if (TextUtils.isEmpty(rule)) {
                continue;
            }
            PathRule.Builder pathbuilder = new PathRule.Builder();
            PathRule pathRule = new PathRule();
            pathRule.init(pathbuilder);
            pathRule.setRule(rule);
            this.rules[count] = pathRule;
            this.ruleKeys[count] = pathRule.getKey();
            count++;

        }

        return true;
    }

    /**
     * 添加缓存文件路径到PkgQueryResult
     */
    private boolean dispatchEntry(PkgQueryData data, PkgQueryPathItem item, ArrayList<String> absList) {
        // Items that isFilterable rejects are always added. Otherwise the normalized path is
        // looked up in absList. A hit is added, flagged isCustomCleanPath, only in modes 1 and 4,
        // so mode 2 drops it. A miss is added only when CleanTypeMatcher accepts it. The return
        // value tells whether the item was added.
        if (!isFilterable(data, item, absList)) {
            data.result.pkgQueryPathItems.add(item);
            return true;
        }

        boolean isAdd = false;
        String referencePath = PathNormalizer.normalize(item.path);
        // absList 需已排序才能用二分法查找
        if (Collections.binarySearch(absList, referencePath) >= 0) {
            if (data.queryParam.mode == 1 || data.queryParam.mode == 4) {
                isAdd = true;
                item.isCustomCleanPath = true;
            }
        } else if (CleanTypeMatcher.matchesCleanType(data.queryParam.mode, item)) {
            isAdd = true;
        }

        if (isAdd) {
            data.result.pkgQueryPathItems.add(item);
            return true;
        }

        return false;
    }

    /**
     * 扫描任务调度
     */
    public final void dispatchTasks(PkgQueryData data, ScanCallback scallback) {
        // Creates the result list up front so both collectors can add to it.
        if (data.result.pkgQueryPathItems == null)
            data.result.pkgQueryPathItems = new LinkedList<>();
        if (data.innerData.pathItems == null || data.innerData.pathItems.isEmpty())
            return;
        // Takes the pending items and clears the field, so each batch is processed once and a
        // repeat call returns at the empty check.
        Collection<PkgQueryPathItem> pathItemsArray = data.innerData.pathItems;
        data.innerData.pathItems = null;
        for (PkgQueryPathItem pathItem : pathItemsArray) {
            // With a null list isFilterable is false here, so an item proceeds only with a
            // non-empty pathString that matchesCleanType accepts for the query mode.
            if (pathItem == null || TextUtils.isEmpty(pathItem.pathString) || (!isFilterable(data, pathItem, null) && !CleanTypeMatcher.matchesCleanType(data.queryParam.mode, pathItem))) {
                continue;
            }
            try {
                int sid = Integer.valueOf(pathItem.signId);

            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // Every call below passes a null absList, so dispatchEntry adds full-path hits without
            // a list lookup.
            switch (pathItem.cleanType) {
                // 这是一组跟文件名无关(指定为null)，跟路径有关的配置
                case 1:
                    collectDirectPaths(pathItem, data, true, null);
                    break;
                case 3:
                    collectDirectPaths(pathItem, data, false, null);
                    break;

                // 这是一组跟文件名有关，跟路径有关的配置
                case 2:
                    // The pattern cases are wrapped so that an exception from one item is printed
                    // and the loop moves on to the next item.
                    try {
                        collectRegexPaths(pathItem, scallback, data, true, null);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    break;
                case 4:
                    try {
                        collectRegexPaths(pathItem, scallback, data, false, null);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    break;
                case 5:
                case 6: {
                    // Types 5 and 6 are not resolved against storage; they are passed on unchanged
                    // in systemDataCleanItems, which is created on first use.
                    if (data.result.systemDataCleanItems == null) {
                        data.result.systemDataCleanItems = new LinkedList<>();
                    }
                    data.result.systemDataCleanItems.add(pathItem);
                    break;
                }
                case 7:
                    // Type 7 takes the folder-style route of type 3, with decryption done inside
                    // collectDirectPaths.
                    collectDirectPaths(pathItem, data, false, null);
                    break;
                case 8:
                    try {
                        // Type 8 takes the route of type 4, with decryption done inside
                        // collectRegexPaths.
                        collectRegexPaths(pathItem, scallback, data, false, null);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    break;
                case 9:
                    if (pathItem == null) {
                        break;
                    }
                    String destDir = pathItem.pathString;
                    if (TextUtils.isEmpty(destDir)) {
                        break;
                    }
                    int code = pathItem.contentType;
                    // Type 9 is handled only for content types accepted by isCode97 or isCode98;
                    // other type 9 items are dropped.
                    if (!(CacheInfo.isCode97(code) || CacheInfo.isCode98(code))) {
                        break;
                    }

                    // The presence of '//' picks the collector: 'a/b' goes to the direct matcher
                    // and 'a/b//.*' to the pattern search, and both add folder entries.
                    if (!destDir.contains("//")) {
                        collectDirectPaths(pathItem, data, false, null);
                    } else {
                        collectRegexPaths(pathItem, scallback, data, false, null);
                    }
                    break;
                default:
                    break;
            }
        }
    }

}
