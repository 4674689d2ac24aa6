/*
 * Finds the index range of items that lie under a directory in a list sorted by path. It
 * binary-searches for the bounds path+"/" (inclusive) and path+"0" (exclusive). Results are cached
 * per path in a shared static TreeMap, which is never cleared. Only found ranges are stored, so
 * misses are searched again on the next call.
 */
package app.junk;

import android.text.TextUtils;

import app.junk.model.FileItem2;

import java.io.File;
import java.util.List;
import java.util.TreeMap;

public final class FileIndexSearch {

	public static TreeMap cache = new TreeMap();

	public static int[] findRange(final List<FileItem2> items, final String path) {

		if (
			items != null
			&&
			!items.isEmpty() &&
			!TextUtils.isEmpty(path)
		) {

			int[] index;
			if (!cache.containsKey(path)) {
				String minKey = path + "/";
				File filePath = new File(path);
				if (filePath.exists()) {
					// '0' sorts right after '/', so every path starting with path+"/" sorts below
					// path+"0".
					String maxKey = path + "0";
					int minIndex = lowerBound(items, minKey);

					// minIndex equal to size means every item sorts below path+"/", so nothing
					// lies under it.
					if (minIndex < items.size()) {
						int maxIndex = lowerBound(items, maxKey);
						if (minIndex == -1 || maxIndex == -1 || minIndex > maxIndex) {
							index = null;
						} else {
							index = new int[]{minIndex, maxIndex};
							cache.put(path, new Integer[]{index[0], index[1]});
						}
					} else {
						index = null;
					}
				} else {
					index = null;
				}
			} else {
				Integer[] indexRaw = (Integer[]) cache.get(path);
				int index0 = indexRaw[0].intValue();
				int index1 = indexRaw[1].intValue();
				if (index0 == -1 || index1 == -1) {
					index = null;
				} else {
					index = new int[]{
						index0,
						index1
					};
				}
			}

			return index;
		}
		return null;
	}

	/**
	 * Returns the index of an equal path, or else the first index whose path sorts above the key;
	 * it returns -1 only for an empty list. Example: for paths [a, b/x, c] and key "b/", mid 1
	 * sorts above, so j=1; mid 0 sorts below, so the result is 1.
	 */
	public static int lowerBound(final List<FileItem2> pathList, String path) {

		int lowerIdx = -1;

		int range = pathList.size();

		for (int i = 0, j = range; i < j; ) {
			int mid = (i + j) / 2;
			lowerIdx = mid;

			final FileItem2 midData = pathList.get(mid);

			final int r = midData.path.compareTo(path);

			if (r > 0) {

				j = mid;

			} else if (r < 0) {

				i = mid + 1;
				lowerIdx = i;

			} else {
				lowerIdx = mid;
				break;
			}
		}
		return lowerIdx;
	}
}
