/*
 * Holds one directory query record as public mutable fields. The record has a directory-name hash,
 * local and original query keys, suffix info, filter sub-directory lists, scan limits and a
 * detection flag. toString prints them all for logging.
 */
package data.query;

import app.scan.model.DirQueryModels;

import java.util.ArrayList;

public final class DirQueryData {

	public static final class DirQueryInnerData {

		/**
		 * The printed labels carry an m prefix that the field names lack, so log output and field
		 * names differ.
		 */
		public final String toString() {
			StringBuilder sb = new StringBuilder();
			sb.append("DirQueryInnerData{");
			sb.append("mDirNameMd5=\'").append(this.dirNameMd5).append('\'');
			sb.append(", mFilterSubDirDatas=").append(this.filterSubDirDatas);
			sb.append(", mLocalQueryKey=\'").append(this.localQueryKey).append('\'');
			sb.append(", mOriFilterSubDirs=").append(this.oriFilterSubDirs);
			sb.append(", mOriginalKey=\'").append(this.originalKey).append('\'');
			sb.append(", mPkgQueryData=").append(this.pkgQueryData);
			sb.append(", mSuffixInfo=\'").append(this.suffixInfo).append('\'');
			sb.append(", misDetect=").append(this.misDetect);
			sb.append('}');
			return sb.toString();
		}


		public String dirNameMd5;

		/**
		 * Raw ArrayList, so element types are not checked at compile time.
		 */
		public ArrayList filterSubDirDatas;

		public String localQueryKey;

		public ArrayList oriFilterSubDirs;

		public String originalKey;

		public DirQueryModels.ScanLimits pkgQueryData;

		public String suffixInfo;

		public boolean misDetect;
	}
}
