/*
 * Holds one APK file or application found by a junk scan, as a JunkItem built with
 * JunkType.APKFILE. Scanners fill the public fields through setters, and the list layer reads them
 * back through getters and through isSelectable. isSelectable reports the superclass selection,
 * which setChecked keeps in step with the local checked field. Items sort by title ignoring case
 * via compareTo, with empty titles first, and getLabel exposes the same title for display. The
 * state, level and type constants are plain ints that callers store in the status and type fields;
 * nothing here checks that a stored value is one of them.
 */
package app.junk.model;

import app.junk.model2.JunkItem;
import app.junk.type.JunkType;

import java.io.Serializable;

/**
 * Represents a discovered APK file or installed application entry in junk scan.
 */
public class ApkInfo extends JunkItem implements Serializable, Comparable<JunkItem> {

    /**
     * Fixed so that instances serialized earlier still deserialize; changing it makes Java reject
     * those older streams with InvalidClassException.
     */
    public static final long serialVersionUID = -3498260819936152076L;

    /**
     * Values for apkInstallStatus; the constructor starts every item at STATE_NONE. The set skips
     * 3, so the values do not form a contiguous range.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_ACTIVE = 1;
    public static final int STATE_PARTIAL = 2;
    public static final int STATE_UNKNOWN = 4;

    public static final int LEVEL_NONE = 0;
    public static final int LEVEL_LOW = 1;
    public static final int LEVEL_HIGH = 2;

    public static final int TYPE_INSTALLED = 1;
    public static final int TYPE_CORRUPT = 3;

    public String packageName;
    public String title;
    public String version;
    public String path;
    public String fileName;

    /**
     * Mirror of the superclass selection; write it through setChecked so both stay equal, since
     * isSelectable reads the superclass and not this field.
     */
    public boolean checked;
    public long modifyTime;
    public boolean installedByApk;
    public int apkInstallStatus;
    /**
     * Type code read by isPartial (2 means partial) and written by setType; it starts at -1, which
     * matches neither TYPE_INSTALLED nor TYPE_CORRUPT.
     */
    public int type2;
    public boolean broken;
    public int scanStatus;
    public int cleanStatus;
    public int category2;
    public boolean visible;
    public boolean system;
    public boolean ignored2;
    public boolean expanded;
    public boolean flagged;
    public boolean hidden;
    public int sourceType;
    public boolean installed;
    public int versionCode;

    /**
     * Defaults: the item starts checked, visible and counted as installed by APK, with category2 1
     * and type2 -1; every other boolean and number starts false or 0, and the strings start null.
     */
    public ApkInfo() {
        super(JunkType.APKFILE);
        this.apkInstallStatus = STATE_NONE;
        this.checked = true;
        this.installedByApk = true;
        this.hidden = false;
        this.sourceType = 0;
        this.scanStatus = 0;
        this.cleanStatus = 0;
        this.category2 = 1;
        this.installed = false;
        this.type2 = -1;
        this.visible = true;
        this.system = false;
        this.broken = false;
        this.ignored2 = false;
        this.versionCode = 0;
        this.expanded = false;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void hide() {
        this.hidden = true;
    }

    public int getCategory2() {
        return category2;
    }

    public int getApkInstallStatus() {
        return apkInstallStatus;
    }

    public int getScanStatus() {
        return scanStatus;
    }

    public int getCleanStatus() {
        return cleanStatus;
    }

    public String getFileName() {
        return fileName;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPath() {
        return path;
    }

    public String getTitle() {
        return title;
    }

    public int getType2() {
        return type2;
    }

    public String getVersion() {
        return version;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public boolean isInstalled() {
        return installed;
    }

    public boolean isBroken() {
        return broken;
    }

    /**
     * Returns the superclass selection flag rather than checked; the two agree only when selection
     * changes go through setChecked.
     */
    public boolean isSelectable() {
        return super.isSelected();
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isSystem() {
        return system;
    }

    /**
     * True only when type2 equals 2; TYPE_INSTALLED (1), TYPE_CORRUPT (3) and the initial -1 all
     * give false.
     */
    public boolean isPartial() {
        return type2 == 2;
    }

    public boolean isInstalledByApk() {
        return installedByApk;
    }

    public boolean isIgnored2() {
        return ignored2;
    }

    public void setCategory2(int category2) {
        this.category2 = category2;
    }

    public void setApkInstallStatus(int apkInstallStatus) {
        this.apkInstallStatus = apkInstallStatus;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setBroken(boolean isBroken) {
        this.broken = isBroken;
    }

    public void setScanStatus(int scanStatus) {
        this.scanStatus = scanStatus;
    }

    /**
     * Updates the local field and the superclass selection together, so isSelectable and any
     * superclass logic see the same state.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
        super.setSelected(checked);
    }

    public void setCleanStatus(int cleanStatus) {
        this.cleanStatus = cleanStatus;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public void setInstalledByApk(boolean installedByApkName) {
        this.installedByApk = installedByApkName;
    }

    public void setInstalled(boolean installed) {
        this.installed = installed;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setIgnored2(boolean ignored2) {
        this.ignored2 = ignored2;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setPackageName(String pkg) {
        this.packageName = pkg;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Writes type2, the field behind getType2 and isPartial, so a call with 2 makes isPartial
     * return true.
     */
    public void setType(int type) {
        this.type2 = type;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    /**
     * Null or self compares equal. Empty titles compare equal to each other and sort before
     * non-empty titles, so such items keep their relative order under a stable sort. A null title throws
     * NullPointerException, and a non-ApkInfo argument throws ClassCastException.
     */
    @Override
    public int compareTo(JunkItem other) {
        if (other == null || this == other) {
            return 0;
        }
        // Example: two empty titles give 0, and an empty title against "Maps" gives -1 so the
        // empty one sorts first.
        if (title.length() == 0) {
            return ((ApkInfo) other).title.length() == 0 ? 0 : -1;
        }
        ApkInfo otherApk = (ApkInfo) other;
        if (otherApk.title.length() == 0) {
            return 1;
        }
        // Case-insensitive, so "maps" and "Maps" compare as 0 and "alpha" sorts before "Beta".
        return title.compareToIgnoreCase(otherApk.title);
    }

    @Override
    public String getLabel() {
        // Uses the title as the display label, so the label is null or empty whenever no title was
        // set.
        return getTitle();
    }

    @Override
    public String toString() {
        // Builds a debug string that includes the size read from the superclass through getSize
        // alongside the local fields.
        return "APKModel [packageName=" + packageName
            + ", title=" + title
            + ", size=" + getSize()
            + ", version=" + version
            + ", path=" + path
            + ", checked=" + checked
            + ", modifyTime=" + modifyTime
            + ", installedByApkName=" + installedByApk
            + ", apkInstallStatus=" + apkInstallStatus
            + ", type=" + type2
            + ", fileName=" + fileName
            + ", broken=" + broken
            + ", versionCode=" + versionCode
            + "]";
    }
}
