/*
 * One cleanable path rule for a package, decoded by PkgQueryResponseParser.parsePathItems from one
 * JSON element, plus fields for resolved files and display info. CleanTypeMatcher reads
 * privacyType, cleanType and cleanTime to decide whether the rule applies to a requested clean
 * type. clone gives each copy its own files array, so the array can be replaced in one copy
 * without touching the other, while the FileItem2 elements and showInfo stay shared.
 */
package pkg.query.model;

import app.junk.model.FileItem2;

import java.util.Arrays;

public final class PkgQueryPathItem implements Cloneable {
    public boolean isCustomCleanPath;
    public int cleanMediaFlag = 0;
    public int cleanOperation;
    /**
     * A value of 65535 stops a type-2 item from matching clean type 4 in CleanTypeMatcher.
     */
    public int cleanTime;
    public int cleanType = 0;
    public int contentType = 0;
    public FileItem2[] files;
    public boolean isPathStringExist;
    public int needCheck = 0;
    public String oriPathString;
    public String path;
    public String pathString;
    public int pathType;
    /**
     * A value of -1 marks an unknown privacy type, which CleanTypeMatcher always rejects. The
     * parser fills this field with optInt, so a response item without "v" gets 0 rather than -1.
     */
    public int privacyType = -1;
    public ShowInfo showInfo;
    public int showInfoResultSource = 0;
    public int showInfoResultType = 0;
    public String signId;
    public int testFlag;

    @Override
    public Object clone() {
        // Shallow copy from Object.clone in which only the files array is copied again. A null
        // array stays null, and an empty array is replaced by a fresh zero-length one, so the copy
        // never shares the array object with this item.
        try {
            PkgQueryPathItem pkgQueryPathItem = (PkgQueryPathItem) super.clone();
            FileItem2[] fileItem2Arr = this.files;
            if (fileItem2Arr == null) {
                return pkgQueryPathItem;
            }
            if (fileItem2Arr.length > 0) {
                pkgQueryPathItem.files = new FileItem2[fileItem2Arr.length];
                System.arraycopy(fileItem2Arr, 0, pkgQueryPathItem.files, 0, fileItem2Arr.length);
                return pkgQueryPathItem;
            }
            pkgQueryPathItem.files = new FileItem2[0];
            return pkgQueryPathItem;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public String toString() {
        return "PkgQueryPathItem{" +
            "isCustomCleanPath=" + isCustomCleanPath +
            ", mCleanMediaFlag=" + cleanMediaFlag +
            ", mCleanOperation=" + cleanOperation +
            ", mCleanTime=" + cleanTime +
            ", mCleanType=" + cleanType +
            ", mContentType=" + contentType +
            ", mFiles=" + Arrays.toString(files) +
            ", mIsPathStringExist=" + isPathStringExist +
            ", mNeedCheck=" + needCheck +
            ", mOriPathString='" + oriPathString + '\'' +
            ", mPath='" + path + '\'' +
            ", mPathString='" + pathString + '\'' +
            ", mPathType=" + pathType +
            ", mPrivacyType=" + privacyType +
            ", mShowInfo=" + showInfo +
            ", mShowInfoResultSource=" + showInfoResultSource +
            ", mShowInfoResultType=" + showInfoResultType +
            ", mSignId='" + signId + '\'' +
            ", mTestFlag=" + testFlag +
            '}';
    }

}
