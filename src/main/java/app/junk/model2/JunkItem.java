/*
 * Abstract base for an item in a categorized tree of scan results. Each item carries a kind, a
 * priority derived from that kind, size and file counts, attached media files, selection flags and
 * a parent link for nesting. Subclasses supply the label and the ordering through getLabel and
 * compareTo. Size comes in two forms: the plain size stored by setSize, and the total read from
 * sizeInfo.
 */
package app.junk.model2;

import app.junk.size.SizeInfo;
import app.junk.type.JunkType;

import com.cm.plugincluster.junkengine.junk.bean.MediaFile;

import java.util.ArrayList;
import java.util.List;

public abstract class JunkItem implements Comparable<JunkItem> {
    /**
     * Starts at 0; the kind-based constructor leaves it there for any kind it does not list.
     */
    public int priority = 0;
    /**
     * Priority values that the JunkType constructor assigns.
     */
    public static final int ZERO = 0;
    public static final int THREE = 3;
    public static final int ONE = 1;
    public static final int FOUR = 4;
    public static final int TWO = 2;
    public static final int FIVE = 5;
    /**
     * Values for the level field, which starts at LEVEL_ZERO.
     */
    public static final int LEVEL_TWO = 2;
    public static final int LEVEL_ZERO = 0;
    public static final int LEVEL_ONE = 1;

    public int groupId = -1;
    public int level = LEVEL_ZERO;
    public int depth = 0;
    public ItemType type = ItemType.Unknown;

    public enum ItemType {
        Unknown, Dir, File
    }

    public int category = -1;
    public JunkType kind = JunkType.UNKNOWN;
    public JunkItem parent = null;

    /**
     * Stays null until addMediaFiles receives a non-empty list.
     */
    public List<MediaFile> mediaFiles = null;
    public int fileCount = 0;
    public long size = 0L;
    public SizeInfo sizeInfo = null;

    public int queryIndex = -1;
    public boolean selected = true;
    /**
     * Set to true only by setSize, even when the size passed is 0, so a computed zero can be told
     * apart from the untouched default.
     */
    public boolean sizeCalculated = false;
    public boolean ignored = false;
    public boolean locked = false;

    public abstract String getLabel();

    @Override
    public abstract int compareTo(JunkItem another);

    public JunkItem(int priority) {
        this.priority = priority;
        this.kind = JunkType.UNKNOWN;
    }

    /**
     * Cache kinds get ONE, APKFILE gets TWO and MYVIDEO gets FIVE. The advertisement, temp-folder,
     * big-file, leftover and thumbnail kinds get ZERO, and any other kind keeps the initial 0.
     * Example: APKFILE gives priority 2.
     */
    public JunkItem(JunkType kind) {
        this.kind = kind;
        switch (kind) {
            case SYSCACHE:
            case SDCACHE:
            case SYSFIXEDCACHE:
            case ROOTCACHE:
                this.priority = ONE;
                return;
            case ADVERTISEMENT:
            case TEMPFOLDER:
            case BIGFILE:
            case APPLEFTOVER:
            case USELESSTHUMBNAIL:
                this.priority = ZERO;
                return;
            case APKFILE:
                this.priority = TWO;
                return;
            case MYVIDEO:
                this.priority = FIVE;
                return;
            default:
                return;
        }
    }

    /**
     * Copies state from another item except parent, mediaFiles and level, so the copy starts with
     * a null parent, no media list and LEVEL_ZERO. sizeInfo is copied by reference, so both items
     * share one SizeInfo object.
     */
    public JunkItem(JunkItem other) {
        this.priority = other.priority;
        this.fileCount = other.fileCount;
        this.ignored = other.ignored;
        this.selected = other.selected;
        this.sizeCalculated = other.sizeCalculated;
        this.size = other.size;
        this.sizeInfo = other.sizeInfo;
        this.locked = other.locked;
        this.kind = other.kind;
        this.queryIndex = other.queryIndex;
        this.groupId = other.groupId;
        this.category = other.category;
        this.type = other.type;
        this.depth = other.depth;
    }

    public void setParent(JunkItem parent) {
        this.parent = parent;
    }

    public void setKind(JunkType kind) {
        this.kind = kind;
    }

    public void setFileCount(int fileCount) {
        this.fileCount = fileCount;
    }

    public void setSize(long size) {
        // Marks the size as calculated before storing it.
        this.sizeCalculated = true;
        this.size = size;
    }

    public void setSizeInfo(SizeInfo sizeInfo) {
        this.sizeInfo = sizeInfo;
    }

    public void setQueryIndex(int queryIndex) {
        this.queryIndex = queryIndex;
    }

    /**
     * Null or empty input changes nothing. Otherwise the list is created on first use and the
     * given files are appended, and duplicates are kept.
     */
    public void addMediaFiles(List<MediaFile> mediaFiles) {
        if (mediaFiles != null && !mediaFiles.isEmpty()) {
            if (this.mediaFiles == null) {
                this.mediaFiles = new ArrayList<>();
            }
            this.mediaFiles.addAll(mediaFiles);
        }
    }

    /**
     * Reads the total from sizeInfo, not from the size field that setSize fills, and returns 0
     * when sizeInfo is null. An item that only had setSize called therefore reports 0 here.
     */
    public long getTotalSize() {
        if (getSizeInfo() != null) {
            return getSizeInfo().size;
        }
        return 0L;
    }

    public int getLevel() {
        return this.level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getGroupId() {
        return this.groupId;
    }
    public int getDepth() {
        return this.depth;
    }
    public ItemType getType() {
        return this.type;
    }
    public int getCategory() {
        return this.category;
    }
    public JunkType getKind() {
        return this.kind;
    }
    public JunkItem getParent() {
        return this.parent;
    }
    public int getPriority() {
        return this.priority;
    }
    public List<MediaFile> getMediaFiles() {
        return this.mediaFiles;
    }
    public int getFileCount() {
        return this.fileCount;
    }
    public long getSize() {
        return this.size;
    }
    public SizeInfo getSizeInfo() {
        return this.sizeInfo;
    }
    public int getQueryIndex() {
        return this.queryIndex;
    }
    public boolean isSizeCalculated() {
        return this.sizeCalculated;
    }
    public boolean isSelected() {
        return this.selected;
    }
    public boolean isIgnored() {
        return this.ignored;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
    public void setDepth(int depth) {
        this.depth = depth;
    }
    public void setType(ItemType type) {
        this.type = type;
    }
    public void setIgnored(boolean ignored) {
        this.ignored = ignored;
    }
    public void setCategory(int category) {
        this.category = category;
    }
}
