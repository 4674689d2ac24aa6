/*
 * Models one junk entry found on shared storage, or a group of such entries after merging, as a
 * JunkItem subclass. Identity is a process-wide counter id assigned at construction; equals,
 * hashCode and the duplicate checks in addChild all rest on it, and the copy constructor keeps the
 * source's id. mergeFrom folds another entry into this one: both become children, their path lists
 * are joined, and their counts and sizes are summed. Several setters also write a second field:
 * setSize sets lastUsed, setFileCount sets initialSize and setFolderCount sets originalSize. The
 * lock object guards only extraPaths.
 */
package app.junk.model;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import app.cache.scan.AppContextHolder;
import app.junk.model2.JunkItem;
import app.junk.type.JunkType;
import app.scan.model.DirQueryModels.FileCheckerData;
import app.scan.model.DirQueryModels.ResultListener;
import util.codec.CaseUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class SdcardRubbishResult extends JunkItem {
    /**
     * Shared by all instances and threads; getAndIncrement gives each id once within the process,
     * starting at 1.
     */
    public static AtomicInteger idGenerator = new AtomicInteger(1);
    public String apkName;
    /**
     * The JunkType and no-arg constructors take this from AppContextHolder; the copy constructor
     * leaves it null.
     */
    public Context context;
    public String customName;
    public boolean hidden;
    public byte fileType;
    public byte flags;
    public ImageView icon;
    public String appName;
    /**
     * getExistingFile and isCameraPhoto both read this value to decide their result.
     */
    public int category3;
    public List<String> fileIds;
    public List<String> folderIds;
    public List<SdcardRubbishResult> children;
    /**
     * KIND_EMPTY and KIND_UNKNOWN share the value 0, so a stored 0 matches both.
     */
    public static final int KIND_ARCHIVE = 11;
    public static final int KIND_APK = 12;
    public static final int KIND_AUDIO = 2;
    public static final int KIND_DOCUMENT = 10;
    public static final int KIND_EMPTY = 0;
    public static final int KIND_IMAGE = 1;
    public static final int KIND_LOG = 8;
    public static final int KIND_MUSIC = 5;
    public static final int KIND_TEMP = 6;
    public static final int KIND_THUMB = 9;
    public static final int KIND_UNKNOWN = 0;
    public static final int KIND_VIDEO = 7;
    public long fileCount3;
    public FileCheckerData extraInfo;
    public String filePath;
    /**
     * Starts null and is created by the first addFile call.
     */
    public List<String> files;
    public long folderCount;
    public String displayPath;
    public String hashValue;
    public long initialSize;
    public boolean isRootFlag;
    public long lastUsed;
    /**
     * addExtraPaths holds this monitor while it creates and fills extraPaths.
     */
    public Object lock;
    public int mode;
    public ResultListener cleanAction;
    public List<String> extraPaths;
    public List<PathItem> pathItems;
    /**
     * Holds the same paths as pathItems, in the same order; the add methods, mergeFrom and the
     * copy constructor always append to both lists together.
     */
    public List<String> pathList;
    public int priority3;
    public int sortOrder;
    public long originalSize;
    public int sourceType;
    /**
     * Starts at 0, which is STATE_NONE.
     */
    public int state;
    public String sourceName;
    public int versionCode;
    public static final int MAX_DEPTH = 18;
    public static final int STATE_ACTIVE = 3;
    public static final int STATE_FAILED = 5;
    public static final int STATE_NONE = 0;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PENDING = 2;
    public static final int STATE_RUNNING = 1;

    /**
     * Identity of the entry: equals and hashCode compare only this value, so two entries with the
     * same id are equal whatever their paths or sizes.
     */
    public int hashId;
    public int flag;
    public boolean selected2;
    public boolean system;

    public static int nextId() {
        return idGenerator.getAndIncrement();
    }

    @Deprecated
    public SdcardRubbishResult() {
        super(0);
        this.pathItems = new ArrayList();
        this.pathList = new ArrayList(0);
        this.children = new ArrayList(0);
        this.fileType = (byte) 0;
        this.mode = 0;
        this.sourceType = 0;
        this.hashId = nextId();
        this.isRootFlag = false;
        this.priority3 = 1;
        this.originalSize = 0;
        this.lock = new Object();
        this.state = 0;
        this.cleanAction = null;
        this.flag = 0;
        this.lastUsed = 0;
        this.initialSize = 0;
        this.sortOrder = 0;
        this.hidden = false;
        this.system = false;
        this.files = null;
        this.sourceName = "unknown";
        this.apkName = null;
        this.appName = null;
        this.displayPath = "";
        this.customName = null;
        this.versionCode = 0;
        this.folderIds = new ArrayList();
        this.fileIds = new ArrayList();
        this.selected2 = false;
        this.fileCount3 = 0;
        this.folderCount = 0;
        this.hashValue = null;
        this.extraPaths = null;
        this.context = AppContextHolder.getContext();
    }

    public SdcardRubbishResult(SdcardRubbishResult sdcardRubbishResult) {
        // The result is equal to the source, because hashId is copied rather than drawn from
        // nextId. pathItems, pathList, fileIds and folderIds become new lists filled with the
        // source's elements, so later adds to the copy leave the source's lists unchanged. Fields
        // such as children, files, extraPaths, appName, context, hidden, system, initialSize,
        // originalSize and lastUsed are not copied and keep their defaults.
        super(sdcardRubbishResult);
        this.pathItems = new ArrayList();
        this.pathList = new ArrayList(0);
        this.children = new ArrayList(0);
        this.fileType = (byte) 0;
        this.mode = 0;
        this.sourceType = 0;
        this.isRootFlag = false;
        this.priority3 = 1;
        this.originalSize = 0;
        this.lock = new Object();
        this.state = 0;
        this.cleanAction = null;
        this.flag = 0;
        this.lastUsed = 0;
        this.initialSize = 0;
        this.sortOrder = 0;
        this.hidden = false;
        this.system = false;
        this.files = null;
        this.sourceName = "unknown";
        this.apkName = null;
        this.appName = null;
        this.displayPath = "";
        this.customName = null;
        this.versionCode = 0;
        this.folderIds = new ArrayList();
        this.fileIds = new ArrayList();
        this.selected2 = false;
        this.fileCount3 = 0;
        this.folderCount = 0;
        this.hashValue = null;
        this.extraPaths = null;
        this.hashId = sdcardRubbishResult.hashId;
        this.category3 = sdcardRubbishResult.category3;
        this.mode = sdcardRubbishResult.mode;
        this.sourceType = sdcardRubbishResult.sourceType;
        this.icon = sdcardRubbishResult.icon;
        this.filePath = sdcardRubbishResult.filePath;
        this.sourceName = sdcardRubbishResult.sourceName;
        this.apkName = sdcardRubbishResult.apkName;
        this.sizeCalculated = sdcardRubbishResult.sizeCalculated;
        // size is assigned directly rather than through setSize, so lastUsed stays 0 in the copy.
        this.size = sdcardRubbishResult.size;
        this.selected = sdcardRubbishResult.selected;
        this.ignored = sdcardRubbishResult.ignored;
        this.fileCount3 = sdcardRubbishResult.fileCount3;
        this.folderCount = sdcardRubbishResult.folderCount;
        this.displayPath = sdcardRubbishResult.displayPath;
        this.hashValue = sdcardRubbishResult.hashValue;
        this.pathItems.addAll(sdcardRubbishResult.pathItems);
        this.pathList.addAll(sdcardRubbishResult.pathList);
        this.isRootFlag = sdcardRubbishResult.isRootFlag;
        this.selected2 = sdcardRubbishResult.selected2;
        this.customName = sdcardRubbishResult.customName;
        this.versionCode = sdcardRubbishResult.versionCode;
        this.fileIds.addAll(sdcardRubbishResult.fileIds);
        this.folderIds.addAll(sdcardRubbishResult.folderIds);
        setType(sdcardRubbishResult.getType());
    }

    public boolean isRoot() {
        return this.isRootFlag;
    }

    // Merges another result with a different path into this one; returns false if nothing was merged.
    public boolean mergeFrom(SdcardRubbishResult sdcardRubbishResult) {
        // Example: merging an entry with path "/a" into one with path "/a" returns false, and so
        // does merging "/b" again once "/b" is already in pathList. Neither case changes anything.
        if (sdcardRubbishResult == null || TextUtils.isEmpty(this.filePath) || TextUtils.isEmpty(sdcardRubbishResult.filePath) || this.filePath.compareTo(sdcardRubbishResult.filePath) == 0 || this.pathList.contains(sdcardRubbishResult.filePath)) {
            return false;
        }
        // On the first successful merge this entry has no paths yet. It records its own path,
        // storing versionCode as the PathItem size, and becomes its own first child. Later merges
        // skip this step because pathList is no longer empty.
        if (this.pathList.isEmpty()) {
            addSizedPath(this.filePath, this.versionCode);
            addChild(this);
        }
        // A single entry is added as one path and one child. An entry that is already a merged
        // group adds its children and paths instead of itself, so groups are flattened into this
        // one rather than nested.
        if (sdcardRubbishResult.pathList.isEmpty()) {
            addSizedPath(sdcardRubbishResult.filePath, sdcardRubbishResult.versionCode);
            addChild(sdcardRubbishResult);
        } else {
            this.children.addAll(sdcardRubbishResult.children);
            this.pathItems.addAll(sdcardRubbishResult.pathItems);
            this.pathList.addAll(sdcardRubbishResult.pathList);
        }
        // Counts and size are summed, and each total is reset to 0 if it comes out negative;
        // setSize also copies the summed size into lastUsed.
        this.fileCount3 += sdcardRubbishResult.fileCount3;
        if (this.fileCount3 < 0) {
            this.fileCount3 = 0;
        }
        this.folderCount += sdcardRubbishResult.folderCount;
        if (this.folderCount < 0) {
            this.folderCount = 0;
        }
        setSize(getSize() + sdcardRubbishResult.getSize());
        if (this.size < 0) {
            this.size = 0;
        }
        // Selection combines as AND. Example: this entry is selected with displayPath "x" and the
        // other is unselected with "y"; afterwards displayPath is "y" and this entry is
        // unselected.
        boolean bothSelected = (isSelected() && sdcardRubbishResult.isSelected()) ? true : false;
        if (isSelected() && !sdcardRubbishResult.isSelected()) {
            setDisplayPath(sdcardRubbishResult.getDisplayPath());
        }
        setSelected(bothSelected);
        return true;
    }

    public void setSelected2(boolean selected2) {
        this.selected2 = selected2;
    }

    @Override
    public void setSize(long newSize) {
        super.setSize(newSize);
        this.lastUsed = newSize;
    }

    public void setDisplayPath(String displayPath) {
        // null is turned into "", so this setter never stores null.
        if (displayPath == null) {
            displayPath = "";
        }
        this.displayPath = displayPath;
    }

    public void setApkName(String apkName) {
        this.apkName = apkName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void addFile(String file) {
        // getFiles returns null until the first call here creates the list.
        if (this.files == null) {
            this.files = new ArrayList();
        }
        this.files.add(file);
    }

    public void setPriority(int priority) {
        this.priority3 = priority;
    }

    public void addExtraPaths(List<String> list) {
        // A null or empty list returns without taking the lock. The list is created under the
        // lock, so concurrent first calls create only one list.
        if (list != null && !list.isEmpty()) {
            synchronized (this.lock) {
                if (this.extraPaths == null) {
                    this.extraPaths = new ArrayList();
                }
                this.extraPaths.addAll(list);
            }
        }
    }

    public void setFileCount(long count) {
        // initialSize keeps the count given here; mergeFrom later changes fileCount3 but leaves
        // initialSize alone.
        this.fileCount3 = count;
        this.initialSize = count;
    }

    public void addFileId(int id) {
        // Ids are stored as decimal strings; for example, 42 becomes "42".
        this.fileIds.add("" + id);
    }

    public void setFolderCount(long count) {
        // originalSize keeps the count given here; mergeFrom changes folderCount but not
        // originalSize.
        this.folderCount = count;
        this.originalSize = count;
    }

    public void addFolderId(int id) {
        this.folderIds.add("" + id);
    }

    public void setHashValue(String hashValue) {
        this.hashValue = hashValue;
    }

    public void addPathItem(PathItem pathItem) {
        // A null item is skipped; otherwise its path also goes into pathList, which keeps the two
        // lists in step.
        if (pathItem != null) {
            this.pathItems.add(pathItem);
            this.pathList.add(pathItem.getPath());
        }
    }

    public void setSystem(boolean system) {
        this.system = system;
    }

    public void addPath(String path) {
        if (path != null) {
            this.pathItems.add(new PathItem(path));
            this.pathList.add(path);
        }
    }

    public void setFileType(byte fileType) {
        this.fileType = fileType;
    }

    public void addSizedPath(String path, int size) {
        if (path != null) {
            // size is whatever int the caller passes; mergeFrom passes the entry's versionCode.
            this.pathItems.add(new PathItem(path, size));
            this.pathList.add(path);
        }
    }

    public void setCategory3(int category) {
        this.category3 = category;
    }

    public void addChild(SdcardRubbishResult sdcardRubbishResult) {
        // null is ignored, and an entry that is already present (same hashId) is not added again.
        if (sdcardRubbishResult != null) {
            if (this.children != null && !this.children.contains(sdcardRubbishResult)) {
                this.children.add(sdcardRubbishResult);
            }
        }
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void addChildren(List<SdcardRubbishResult> list) {
        // list must be non-null. Each element is added unless an equal entry (same hashId) is
        // already present, including one added earlier from the same list.
        if (this.children != null) {
            for (SdcardRubbishResult sdcardRubbishResult : list) {
                if (!this.children.contains(sdcardRubbishResult)) {
                    this.children.add(sdcardRubbishResult);
                }
            }
        }
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getDisplayPath() {
        return this.displayPath;
    }

    public void setFlags(byte flags) {
        this.flags = flags;
    }

    public String getApkName() {
        return this.apkName;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getAppName() {
        return this.appName;
    }

    public void setCleanAction(ResultListener resultListener) {
        this.cleanAction = resultListener;
    }

    public String getSourceName() {
        return this.sourceName;
    }

    public void setExtraInfo(FileCheckerData fileCheckerData) {
        this.extraInfo = fileCheckerData;
    }

    public int getVersionCode() {
        return this.versionCode;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public int getPriority3() {
        return this.priority3;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public List<String> getFiles() {
        return this.files;
    }

    public long getFileCount3() {
        return this.fileCount3;
    }

    public List<String> getExtraPaths() {
        return this.extraPaths;
    }

    public long getFolderCount() {
        return this.folderCount;
    }

    public String getHashValue() {
        return this.hashValue;
    }

    public byte getFileType() {
        return this.fileType;
    }

    public int getCategory3() {
        return this.category3;
    }

    public boolean isHidden() {
        return this.hidden;
    }

    public List<String> getFileIds() {
        return this.fileIds;
    }

    public List<String> getFolderIds() {
        return this.folderIds;
    }

    public int getSortOrder() {
        return this.sortOrder;
    }

    // Returns the file at filePath if it exists and its category is not 0, 1 or 6.
    public File getExistingFile() {
        File file = null;
        if (this.filePath != null) {
            // A null or empty path yields null without touching the filesystem, and the category
            // test runs only once the file is known to exist.
            if (!TextUtils.isEmpty(this.filePath)) {
                File candidate = new File(this.filePath);
                file = candidate.exists() ? candidate : null;
            }
            if (file != null) {
                int category = this.category3;
                if (category != 0 && category != 1 && category != 6) {
                    return file;
                }
            }
        }
        return null;
    }

    public long getInitialSize() {
        return this.initialSize;
    }

    public long getOriginalSize() {
        return this.originalSize;
    }

    public long getLastUsed() {
        return this.lastUsed;
    }

    public List<PathItem> getPathItems() {
        return this.pathItems;
    }

    public List<String> getPathList() {
        return this.pathList;
    }

    public byte getFlags() {
        return this.flags;
    }

    public int getState() {
        return this.state;
    }

    public ResultListener getCleanAction() {
        return this.cleanAction;
    }

    public FileCheckerData getExtraInfo() {
        return this.extraInfo;
    }

    public List<SdcardRubbishResult> getChildren() {
        return this.children;
    }

    @Override
    public String toString() {
        return "SDcardRubbishResult{mApkName='" + this.apkName + '\'' + ", mAppName='" + this.appName + '\'' + ", mFiles=" + this.files + ", mFilesCount=" + this.fileCount3 + ", mFoldersCount=" + this.folderCount + ", mPathList=" + this.pathList + ", mSize=" + this.size + '}';
    }

    public String getFilePath() {
        return this.filePath;
    }

    public int getMode() {
        return this.mode;
    }

    public String getEffectiveName() {
        // A non-empty customName takes priority; otherwise filePath is returned, which may be
        // null.
        if (!TextUtils.isEmpty(this.customName)) {
            return this.customName;
        }
        return getFilePath();
    }

    public boolean isSystem() {
        return this.system;
    }

    public boolean isSelected2() {
        return this.selected2;
    }

    public boolean isCameraPhoto() {
        // All four conditions must hold: mode is 3, category3 is 4, the path is non-null, and the
        // path after CaseUtils.toLower contains "dcim/camera".
        return getMode() == 3 && getCategory3() == 4 && getFilePath() != null && CaseUtils.toLower(getFilePath()).contains("dcim/camera");
    }

    @Override
    public int getLevel() {
        // The level is stored in flag, not in a field of the superclass.
        return this.flag;
    }

    @Override
    public void setLevel(int level) {
        this.flag = level;
    }

    @Override
    public String getLabel() {
        // The label is sourceName, which stays "unknown" unless it is set.
        return this.sourceName;
    }

    // Larger sizes sort first.
    @Override
    public int compareTo(JunkItem junkItem) {
        // Sorts by size, largest first: sizes 10 and 5 give -1, so the 10 comes first, and equal
        // sizes give 0. The argument is cast, so comparing with another JunkItem subclass throws
        // ClassCastException.
        if (this.size > ((SdcardRubbishResult) junkItem).size) {
            return -1;
        }
        return this.size < ((SdcardRubbishResult) junkItem).size ? 1 : 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The classes must match exactly, so an instance of a subclass never equals a
        // SdcardRubbishResult, even with the same hashId.
        if (obj == null || SdcardRubbishResult.class != obj.getClass() || this.hashId != ((SdcardRubbishResult) obj).hashId) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Agrees with equals, since both use only hashId.
        return this.hashId;
    }

    public static class PathItem {
        /**
         * When built from a path alone, size stays 0.
         */
        public int size = 0;
        public String path = null;

        public PathItem(String path) {
            this.path = path;
            this.size = 0;
        }

        public int getSize() {
            return this.size;
        }

        public String getPath() {
            return this.path;
        }

        public PathItem(String path, int size) {
            this.path = path;
            this.size = size;
        }
    }

    public SdcardRubbishResult(JunkType junkType) {
        // Draws a fresh id. The list fields start empty except files and extraPaths, which start
        // null, and sourceName starts as "unknown".
        super(junkType);
        this.pathItems = new ArrayList();
        this.pathList = new ArrayList(0);
        this.children = new ArrayList(0);
        this.fileType = (byte) 0;
        this.mode = 0;
        this.sourceType = 0;
        this.hashId = nextId();
        this.isRootFlag = false;
        this.priority3 = 1;
        this.originalSize = 0;
        this.lock = new Object();
        this.state = 0;
        this.cleanAction = null;
        this.flag = 0;
        this.lastUsed = 0;
        this.initialSize = 0;
        this.sortOrder = 0;
        this.hidden = false;
        this.system = false;
        this.files = null;
        this.sourceName = "unknown";
        this.apkName = null;
        this.appName = null;
        this.displayPath = "";
        this.customName = null;
        this.versionCode = 0;
        this.folderIds = new ArrayList();
        this.fileIds = new ArrayList();
        this.selected2 = false;
        this.fileCount3 = 0;
        this.folderCount = 0;
        this.hashValue = null;
        this.extraPaths = null;
        this.context = AppContextHolder.getContext();
    }
}
