/*
 * Groups the data types exchanged by a directory query. DirQueryData holds one directory's
 * outcome, with its error code, language, expiry and source fields, plus a DirQueryResult. The
 * DirQueryResult in turn holds a ShowInfo with display text. Many nested types here declare no
 * members, and ScanLimits and ScanOffsets carry simple numeric defaults.
 */
package app.scan.model;

import java.util.Collection;

public interface DirQueryModels {

    interface ClearCallback {
    }

    class DirFilter {
    }

    class DirMatcher {
    }

    /**
     * One query answer. resultIntegrity starts true, and every other field starts at 0 or null.
     */
    class DirQueryResult {
        public int cleanMediaFlag;

        public int cleanTime;

        public int cleanType;

        public int contentType;

        public Collection<String> dirs;

        public FileCheckerData fileCheckerData;

        public Collection<FilterSubDir> filterSubDirs;

        public String nameAlert;

        public Collection<String> packageRegexs;

        public Collection<String> pkgsMD5HexString;

        public Collection<Long> pkgsMD5High64;

        public int queryResult;

        public ShowInfo showInfo;

        public int signId;

        public int testFlag;

        public int uninstallCleanTime;

        public boolean resultIntegrity = true;

        @Override
        public String toString() {
            // Prints every field with an m-prefixed label and calls toString on the nested
            // collections, FileCheckerData and ShowInfo. nameAlert is the only value wrapped in
            // quotes, and null references print as null.
            return "DirQueryResult{mCleanMediaFlag=" + this.cleanMediaFlag + ", mCleanTime=" + this.cleanTime + ", mCleanType=" + this.cleanType + ", mContentType=" + this.contentType + ", mDirs=" + this.dirs + ", mFileCheckerData=" + this.fileCheckerData + ", mFilterSubDirs=" + this.filterSubDirs + ", mNameAlert='" + this.nameAlert + '\'' + ", mPackageRegexs=" + this.packageRegexs + ", mPkgsMD5HexString=" + this.pkgsMD5HexString + ", mPkgsMD5High64=" + this.pkgsMD5High64 + ", mQueryResult=" + this.queryResult + ", mResultIntegrity=" + this.resultIntegrity + ", mShowInfo=" + this.showInfo + ", mSignId=" + this.signId + ", mTestFlag=" + this.testFlag + ", mUninstallCleanTime=" + this.uninstallCleanTime + '}';
        }
    }

    class ResultCodes {
    }

    interface ResultListener {

    }

    class ScanLimits {
        public int maxCount = -1;
        public int minCount = 0;
    }

    class PkgMatcher {
    }

    class ScanOffsets {
        public int startOffset = 0;
        public int endOffset = -1;
    }

    class CleanOptions {
    }

    class ScanOptions {
    }

    class QueryOptions {
    }

    class QueryConfig {
    }

    class FilterSubDir {
    }

    class FileCheckerData {
    }

    class ScanCallback {
    }

    class DirTypeInfo {
    }

    interface ScanListener {
    }

    interface ProgressListener {
    }

    class SignChecker {
    }

    /**
     * Display text for a result; toString quotes the three strings but not the resultLangMismatch
     * flag.
     */
    class ShowInfo {
        public String alertInfo;

        public String description;

        public String name;

        public boolean resultLangMismatch;

        @Override
        public String toString() {
            return "ShowInfo{mAlertInfo='" + this.alertInfo + '\'' + ", mDescription='" + this.description + '\'' + ", mName='" + this.name + '\'' + ", mResultLangMissmatch=" + this.resultLangMismatch + '}';
        }
    }

    class DirQueryData {
        public String dirName;

        public int errorCode;

        /**
         * Fully qualified because the type is nested in a different DirQueryData in package
         * data.query, and the simple name here would resolve to this enclosing class.
         */
        public data.query.DirQueryData.DirQueryInnerData innerData;

        public boolean isDetected;

        public String language;

        public DirQueryResult result;

        public boolean resultExpired;

        public int resultSource;

        @Override
        public String toString() {
            // Embeds the result's own toString, so one call prints the whole nested result
            // including its ShowInfo.
            return "DirQueryData{mDirName='" + this.dirName + '\'' + ", mErrorCode=" + this.errorCode + ", mInnerData=" + this.innerData + ", mIsDetected=" + this.isDetected + ", mLanguage='" + this.language + '\'' + ", mResult=" + this.result + ", mResultExpired=" + this.resultExpired + ", mResultSource=" + this.resultSource + '}';
        }
    }
}
