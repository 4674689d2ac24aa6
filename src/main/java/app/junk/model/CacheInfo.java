/*
 * Describes one group of cached or leftover data for an app, as a JunkItem carrying sizes, counts,
 * paths and per-file items filled in by scanners. The int in type3, written by setType, drives a
 * family of predicates, and isDeletable and isCleanable combine those checks into broader classes.
 * Package name, app label and unique key all derive from the PackageInfo set through
 * setPackageInfo; the label methods look it up through the package manager, and resolveAppLabel
 * can share results through labelCache. compareTo orders groups by priority2 and then by size,
 * largest first.
 */
package app.junk.model;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import app.cache.scan.AppContextHolder;
import app.junk.model2.FileRecord;
import app.junk.model2.JunkItem;
import app.junk.type.JunkType;

import com.cm.plugincluster.junkengine.junk.bean.MediaFile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Represents a category of cached/residual data found on the device.
 */
public class CacheInfo extends JunkItem implements Cloneable {

    public static final int KIND_1 = 1;
    public static final int KIND_17 = 17;
    public static final int KIND_2 = 2;
    public static final int KIND_5 = 5;
    public static final int KIND_6 = 6;
    public static final int KIND_4 = 4;
    public static final int KIND_3 = 3;
    public static final int KIND_0 = 0;

    public String appName;
    public PackageInfo packageInfo;
    public String cachePath;
    /**
     * Type code tested by every type predicate; compare it against CacheType values or the bare
     * numbers those predicates use.
     */
    public int type3;
    public boolean removable = false;
    public boolean checked = false;
    public long dataSize = 0L;
    public long cacheSize = 0L;
    public int typeLevel = 0;
    public byte typeCode = 0;
    public int depth2 = 0;
    public int priority2;
    /**
     * sortOrder and sourceKind start at 1, unlike most counters here, which start at 0.
     */
    public int sortOrder = 1;
    public int itemCount = 0;
    public int mediaCount = 0;
    public int fileCount2;
    public int dirCount = 0;
    public long mediaSize = 0L;
    public int sourceKind = 1;
    public long totalSize = 0L;
    public CacheInfo parent2;
    public String cacheDirPath;
    public String summary;
    public boolean dirty = false;
    /**
     * Per-file entries keyed by the string given to putItem; the map is created on the first
     * putItem call, so it stays null until then.
     */
    public Map<String, FileItem2> itemMap;
    public boolean flagged = false;
    public boolean ignored3 = false;
    public int resultCode = 0;
    public byte groupFlag;
    public int appVersion;
    /**
     * Records summed by getTotalItemSize; null until setItems is called.
     */
    public ArrayList<FileRecord> items = null;
    public boolean locked2 = false;
    public byte mediaFlag;
    public ArrayList<String> paths;
    public String appLabel;
    /**
     * Optional shared map from package name to label; when non-null, resolveAppLabel reads and
     * writes it only while holding its monitor. volatile makes a newly assigned map visible to
     * other threads.
     */
    public volatile TreeMap<String, String> labelCache = null;
    /**
     * Set by updateValidity from a file count.
     */
    public boolean invalid = false;
    public String filePath;
    public long lastAccessTime = 0L;
    public boolean ignoredByUser = false;
    public String tag = null;
    /**
     * Filled lazily by getUniqueKey and then kept, so later package or type level changes do not
     * alter it unless this field is cleared.
     */
    public String uniqueKey = null;
    public int groupIndex = -1;
    /**
     * Holds the file count: setFileCount writes here and getFileCount reads here, and it starts at
     * -1 before any setFileCount call.
     */
    public int rank = -1;
    public int extraFlags = 0;

    public CacheInfo() {
        super(1);
    }

    public CacheInfo(JunkType type) {
        super(type);
    }

    /**
     * True for type3 19 or 17 (CacheType.TYPE_17); isDeletable includes this case.
     */
    public boolean isSpecialGroup() {
        return type3 == 19 || type3 == CacheType.TYPE_17;
    }

    public boolean isType27() {
        return type3 == CacheType.TYPE_27;
    }

    public boolean isType26() {
        return type3 == CacheType.TYPE_26;
    }

    public boolean isType29() {
        return type3 == CacheType.TYPE_29;
    }

    public boolean isType28() {
        return type3 == CacheType.TYPE_28;
    }

    public boolean isType30() {
        return type3 == CacheType.TYPE_30;
    }

    public boolean isCategory41() {
        return type3 == 41;
    }

    public boolean isType42() {
        return type3 == 42;
    }

    public boolean isType43() {
        return type3 == 43;
    }

    /**
     * Types 2, 3 and 4; one half of isCleanable.
     */
    private boolean isSpecialType() {
        return type3 == CacheType.TYPE_2
            || type3 == CacheType.TYPE_3
            || type3 == CacheType.TYPE_4;
    }

    public boolean isType11() {
        return type3 == CacheType.TYPE_11;
    }

    public boolean isType24Or10() {
        return type3 == CacheType.TYPE_24 || type3 == CacheType.TYPE_10;
    }

    public boolean isType12Or31() {
        return type3 == CacheType.TYPE_12 || type3 == 31;
    }

    public boolean isType23() {
        return type3 == CacheType.TYPE_23;
    }

    /**
     * Matches 25 or 17, so a type 17 item is both a warning type and a special group.
     */
    public boolean isWarningType() {
        return type3 == CacheType.TYPE_25 || type3 == CacheType.TYPE_17;
    }

    /**
     * Type 22; the other half of isCleanable.
     */
    private boolean isLeftover() {
        return type3 == CacheType.TYPE_22;
    }

    public boolean isObsolete() {
        return type3 == 14;
    }

    public boolean isType97() {
        return type3 == 97;
    }

    public boolean isType98() {
        return type3 == 98;
    }

    public boolean isType99() {
        return type3 == 99;
    }

    /**
     * Static forms of the 97, 98 and 99 checks, for callers holding a raw code instead of an
     * instance.
     */
    public static boolean isCode98(int code) {
        return code == 98;
    }

    public static boolean isCode97(int code) {
        return code == 97;
    }

    public static boolean isCode99(int code) {
        return code == 99;
    }

    /**
     * Matches 2, 3, 4, 13, 15 and 20; the first three are the codes isSpecialType checks, so those
     * types count as both deletable and cleanable.
     */
    public boolean isCommonCacheType() {
        return type3 == CacheType.TYPE_2
            || type3 == CacheType.TYPE_3
            || type3 == CacheType.TYPE_4
            || type3 == 13
            || type3 == 15
            || type3 == 20;
    }

    /**
     * Union of several type groups: common cache types, 12 or 31, 19 or 17, 14 and 11. Example:
     * type3 31 is deletable, while type3 22 is not deletable but is cleanable.
     */
    public boolean isDeletable() {
        return isCommonCacheType()
            || isType12Or31()
            || isSpecialGroup()
            || isObsolete()
            || isType11();
    }

    public boolean isCleanable() {
        return isSpecialType() || isLeftover();
    }

    public void setAppVersion(int version) {
        this.appVersion = version;
    }

    public boolean isIgnoredByUser() {
        return ignoredByUser;
    }

    public void setMediaFlag(byte mediaFlag) {
        this.mediaFlag = mediaFlag;
    }

    @Override
    public void setFileCount(int fileCount) {
        this.rank = fileCount;
    }

    public void setGroupIndex(int groupIndex) {
        this.groupIndex = groupIndex;
    }

    public void setLocked(boolean locked) {
        this.locked2 = locked;
    }

    public boolean isLocked() {
        return locked2;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * A null list is ignored; on first use the backing list is sized to the incoming list, and
     * later calls append, keeping duplicates.
     */
    public void addAllPaths(List<String> paths) {
        if (paths != null) {
            if (this.paths == null) {
                this.paths = new ArrayList<String>(paths.size());
            }
            this.paths.addAll(paths);
        }
    }

    public void addPath(String path) {
        // Null or empty paths are dropped silently; duplicates are kept.
        if (!TextUtils.isEmpty(path)) {
            if (this.paths == null) {
                this.paths = new ArrayList<String>();
            }
            this.paths.add(path);
        }
    }

    public void ensurePathCapacity(int capacity) {
        // Non-positive capacities are ignored, so ensurePathCapacity(0) does not create the list.
        if (capacity > 0) {
            if (this.paths == null) {
                this.paths = new ArrayList<String>(capacity);
            } else {
                this.paths.ensureCapacity(capacity);
            }
        }
    }

    public void updateValidity(int fileCount) {
        // Valid only for counts 1 to 65534: 0 and negatives are invalid, as are 65535 and above.
        // Example: 100 clears invalid, 70000 sets it.
        if (fileCount <= 0 || fileCount >= 65535) {
            this.invalid = true;
        } else {
            this.invalid = false;
        }
    }

    public int getAppVersion() {
        return appVersion;
    }

    public void setLastAccessTime(long time) {
        this.lastAccessTime = time;
    }

    public long getLastAccessTime() {
        return lastAccessTime;
    }

    /**
     * Sets type3, the code that every type predicate reads.
     */
    public void setType(int type) {
        this.type3 = type;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setPackageInfo(PackageInfo packageInfo) {
        this.packageInfo = packageInfo;
    }

    public void setCachePath(String cachePath) {
        this.cachePath = cachePath;
    }

    public PackageInfo getPackageInfo() {
        return packageInfo;
    }

    public void setSubType(int subType, int typeLevel) {
        // The cast keeps only the low 8 bits, so 200 is stored as -56, while typeLevel keeps the
        // full int.
        this.typeCode = (byte) subType;
        this.typeLevel = typeLevel;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    /**
     * Returns an empty string, never null, when packageInfo or its applicationInfo is missing;
     * this value also feeds getLabel and getUniqueKey.
     */
    public String getPackageName() {
        if (packageInfo != null && packageInfo.applicationInfo != null) {
            return packageInfo.applicationInfo.packageName;
        }
        return "";
    }

    @Override
    public String getLabel() {
        return getPackageName();
    }

    public String getUniqueKey() {
        // Built lazily from the package name and type level.
        if (uniqueKey == null) {
            // Example: package a.b with typeLevel 2 gives "a.b_2"; with no PackageInfo it gives
            // "_2", and that first result is kept even if PackageInfo is set later.
            uniqueKey = getPackageName() + "_" + getTypeLevel();
        }
        return uniqueKey;
    }

    public void setDataSize(long dataSize) {
        this.dataSize = dataSize;
    }

    public void setCacheSize(long cacheSize) {
        this.cacheSize = cacheSize;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public void setMediaCount(int mediaCount) {
        this.mediaCount = mediaCount;
    }

    public void setFileCount2(int fileCount2) {
        this.fileCount2 = fileCount2;
    }

    public void setMediaSize(long mediaSize) {
        this.mediaSize = mediaSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public void setCacheDirPath(String cacheDirPath) {
        this.cacheDirPath = cacheDirPath;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setDirCount(int dirCount) {
        this.dirCount = dirCount;
    }

    public void setSourceKind(int sourceKind) {
        this.sourceKind = sourceKind;
    }

    public void setDepth2(int depth) {
        this.depth2 = depth;
    }

    public int getDirCount() {
        return dirCount;
    }

    public int getMediaCount() {
        return mediaCount;
    }

    public int getFileCount2() {
        return fileCount2;
    }

    public void setGroupFlag(byte groupFlag) {
        this.groupFlag = groupFlag;
    }

    public void setRemovable(boolean removable) {
        this.removable = removable;
    }

    public void setItems(ArrayList<FileRecord> items) {
        this.items = items;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setPriority(int priority) {
        this.priority2 = priority;
    }

    public void setParent(CacheInfo parent2) {
        this.parent2 = parent2;
    }

    public int getTypeLevel() {
        return typeLevel;
    }

    public CacheInfo getParent2() {
        return parent2;
    }

    public long getTotalSize2() {
        return totalSize;
    }

    public int getType3() {
        return type3;
    }

    public boolean isRemovable() {
        return removable;
    }

    public ArrayList<FileRecord> getItems() {
        return items;
    }

    public int getDepth2() {
        return depth2;
    }

    public long getDataSize() {
        return dataSize;
    }

    public byte getTypeCode() {
        return typeCode;
    }

    public String getCachePath() {
        return cachePath;
    }

    public long getCacheSize() {
        return cacheSize;
    }

    public int getResultCode() {
        return resultCode;
    }

    public int getPriority2() {
        return priority2;
    }

    public boolean isInvalid() {
        return invalid;
    }

    public boolean isDirty() {
        return dirty;
    }

    public String getSummary() {
        return summary;
    }

    public void putItem(String key, FileItem2 item) {
        // Null or empty keys are skipped; a repeated key replaces the earlier item.
        if (!TextUtils.isEmpty(key)) {
            if (itemMap == null) {
                itemMap = new HashMap<String, FileItem2>();
            }
            itemMap.put(key, item);
        }
    }

    public Map<String, FileItem2> getItemMap() {
        return itemMap;
    }

    public boolean hasSummary() {
        return !TextUtils.isEmpty(summary);
    }

    public void setIgnoredByUser(boolean ignoredByUser) {
        this.ignoredByUser = ignoredByUser;
    }

    @Override
    public int getFileCount() {
        return rank;
    }

    public String getAppLabel() {
        // Dereferences packageInfo and its applicationInfo without checks, so both must be set. It
        // first asks AppContextHolder.getPackagePath and loads the label through the app context's
        // package manager only when that returns null. Only a non-empty result is cached; an empty
        // one leaves appLabel null, so null is returned and the lookup repeats on the next call.
        if (appLabel == null) {
            String name = AppContextHolder.getPackagePath(
                packageInfo.applicationInfo.packageName, packageInfo);
            if (name == null) {
                name = packageInfo.applicationInfo.loadLabel(
                    AppContextHolder.getContext().getApplicationContext()
                        .getPackageManager()).toString();
            }
            if (!TextUtils.isEmpty(name)) {
                appLabel = name;
            }
        }
        return appLabel;
    }

    public String getAppName() {
        return appName;
    }

    public String resolveAppLabel(PackageManager packageManager) {
        // Returns "" when packageInfo is null. With labelCache set, a cached non-empty label wins;
        // otherwise the label is loaded outside the lock, so two threads may load it at once, and
        // only a non-empty result is stored. An empty or missing label is returned as "" or null
        // without caching. Without labelCache the label is loaded on every call.
        if (packageInfo == null) {
            return "";
        }
        String label = null;
        if (labelCache != null) {
            String pkg = packageInfo.applicationInfo.packageName;
            // TreeMap has no internal locking, so every access here holds the map's monitor.
            synchronized (labelCache) {
                label = labelCache.get(pkg);
            }
            if (!TextUtils.isEmpty(label)) {
                return label;
            }
            CharSequence text = packageInfo.applicationInfo.loadLabel(packageManager);
            if (text != null) {
                label = text.toString();
            }
            if (TextUtils.isEmpty(label)) {
                return label;
            }
            synchronized (labelCache) {
                labelCache.put(pkg, label);
            }
            return label;
        }
        CharSequence text = packageInfo.applicationInfo.loadLabel(packageManager);
        label = text != null ? text.toString() : null;
        return label;
    }

    public ApplicationInfo getAppInfo() {
        // Null when no PackageInfo is set, unlike getPackageName, which returns an empty string.
        if (packageInfo == null) {
            return null;
        }
        return packageInfo.applicationInfo;
    }

    @Override
    public int compareTo(JunkItem other) {
        // Orders by priority2 and then by size, largest first. This item's priority2 of 0 is
        // checked first and returns -1 whatever other holds; otherwise the other item's 0 returns
        // 1. other must be a CacheInfo, or the cast throws ClassCastException.
        if (other == null) {
            return 0;
        }
        if (getPriority2() == 0) {
            return -1;
        }
        CacheInfo cacheInfo = (CacheInfo) other;
        if (cacheInfo.getPriority2() == 0) {
            return 1;
        }
        // The reversed difference gives descending order: this size 100 against other 300 gives
        // 200 and returns 1, so this item sorts after.
        long diff = other.getSize() - getSize();
        // When both items are dirty and both have size info, the sizes from getSizeInfo replace
        // getSize in the same reversed difference.
        if (isDirty()
            && cacheInfo.isDirty()
            && cacheInfo.getSizeInfo() != null
            && getSizeInfo() != null) {
            diff = cacheInfo.getSizeInfo().size - getSizeInfo().size;
        }
        if (diff > 0L) {
            return 1;
        }
        if (diff < 0L) {
            return -1;
        }
        return 0;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public String toString() {
        return "CacheInfo{appName='" + appName + "', filePath='" + filePath + "', mSize=" + size + "}";
    }

    public long getMediaSize() {
        return mediaSize;
    }

    public byte getGroupFlag() {
        return groupFlag;
    }

    public boolean isSpecialMedia() {
        return isCategory41() || isType43() || isType42();
    }

    public ArrayList<MediaFile> toMediaFiles(List<FileRecord> records) {
        // Returns null, not an empty list, for null or empty input. Each record becomes a
        // MediaFile whose paths array holds hash then path, skipping empty ones: hash h and path p
        // give [h, p], an empty hash with path p gives [p], and both empty leave paths unset.
        if (records == null || records.isEmpty()) {
            return null;
        }
        ArrayList<MediaFile> mediaFiles = new ArrayList<MediaFile>(records.size());
        for (FileRecord record : records) {
            MediaFile mediaFile = new MediaFile();
            mediaFile.setPath(record.name);
            mediaFile.setSize(record.size);
            int pathCount = 0;
            if (!TextUtils.isEmpty(record.hash)) {
                pathCount++;
            }
            if (!TextUtils.isEmpty(record.path)) {
                pathCount++;
            }
            if (pathCount > 0) {
                String[] paths = new String[pathCount];
                paths[0] = TextUtils.isEmpty(record.hash) ? record.path : record.hash;
                if (pathCount == 2) {
                    paths[1] = record.path;
                }
                mediaFile.setPaths(paths);
            }
            // Names ending in .mp4 get media type 3 and all others get 1; the check is
            // case-sensitive.
            if (record.name.endsWith(".mp4")) {
                mediaFile.setMediaType(3);
            } else {
                mediaFile.setMediaType(1);
            }
            mediaFiles.add(mediaFile);
        }
        return mediaFiles;
    }

    public long getTotalItemSize() {
        // Re-reads items.size() on every pass and catches exceptions, so a list that changes while
        // being summed ends the loop early: a failing size() returns 0 and a failing get keeps the
        // partial sum. Example: sizes 10, 20 and 5 give 35.
        long total = 0L;
        if (items != null && !items.isEmpty()) {
            for (int i = 0; ; i++) {
                int count;
                try {
                    count = items.size();
                } catch (Exception e) {
                    return 0L;
                }
                if (i >= count) {
                    break;
                }
                try {
                    total += items.get(i).size;
                } catch (Exception e) {
                    break;
                }
            }
        }
        return total;
    }

    public ArrayList<String> getPaths() {
        // Creates an empty list on first call, so this never returns null, and the returned list
        // is the stored one that later addPath calls extend.
        if (paths == null) {
            paths = new ArrayList<String>();
        }
        return paths;
    }

    /**
     * Named int codes compared against type3. Most constants equal the number in their name;
     * TYPE_19 holds 18 and TYPE_20 holds 1.
     */
    public static class CacheType {
        public static final int TYPE_1 = 1;
        public static final int TYPE_2 = 2;
        public static final int TYPE_3 = 3;
        public static final int TYPE_4 = 4;
        public static final int TYPE_5 = 5;
        public static final int TYPE_6 = 6;
        public static final int TYPE_7 = 7;
        public static final int TYPE_8 = 8;
        public static final int TYPE_9 = 9;
        public static final int TYPE_10 = 10;
        public static final int TYPE_12 = 12;
        public static final int TYPE_11 = 11;
        public static final int TYPE_16 = 16;
        public static final int TYPE_17 = 17;
        public static final int TYPE_18 = 18;
        public static final int TYPE_19 = 18;
        public static final int TYPE_20 = 1;
        public static final int TYPE_21 = 21;
        public static final int TYPE_22 = 22;
        public static final int TYPE_23 = 23;
        public static final int TYPE_24 = 24;
        public static final int TYPE_25 = 25;
        public static final int TYPE_26 = 26;
        public static final int TYPE_27 = 27;
        public static final int TYPE_28 = 28;
        public static final int TYPE_29 = 29;
        public static final int TYPE_30 = 30;
    }
}
