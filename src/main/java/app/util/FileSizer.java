package app.util;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;

/** Recursive utility to sum file sizes for a path. */
public class FileSizer {

	/**
	 * Computes the total size of a file or the sum of all files inside a directory.
	 * Directories are walked recursively.
	 * @param file Path to inspect
	 * @return Accumulated size in bytes
	 */
	public static long computeSize(File file) {
		// If reading a plain file throws, control falls through to listFiles, which returns null
		// for a file, so the result is 0.
		if (file.isFile()) {
			try {
				return readFileSize(file);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		long total = 0;

		File[] children = file.listFiles();
		if (children != null) {
			for (int idx = 0; idx < children.length; ++idx) {
				long size;
				// Subdirectories recurse. A file whose read throws is skipped, so one bad entry
				// does not end the walk.
				if (children[idx].isDirectory()) {
					size = FileSizer.computeSize(children[idx]);
				} else {
					try {
						size = FileSizer.readFileSize(children[idx]);
					} catch (Exception ex) {
						ex.printStackTrace();
						continue;
					}
				}
				total += size;
			}
		}
		return total;
	}

	/**
	 * Returns the byte length for the supplied file; missing entries log and return zero.
	 * @param file Path to measure
	 * @return byte count
	 * @throws Exception when IO access fails
	 */
	public static long readFileSize(File file) throws Exception{
		long size = 0;
		if(file.exists()){
			FileInputStream fis = new FileInputStream(file);
			// The size comes from available(), whose int return caps it at Integer.MAX_VALUE.
			size = fis.available();
			fis.close();
		}else{
			Log.e("获取文件大小", "文件不存在!");
		}
		return size;
	}

}
