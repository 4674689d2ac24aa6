/*
 * Walks a directory tree and adds total bytes, directory count and file count into a long array
 * the caller supplies. scanTree recurses to a fixed depth. It lists each directory through
 * DirLister and wraps the listing in a name list that it releases itself. Directories at the depth
 * limit are collected instead of entered. scanBatched runs scanTree two levels at a time and
 * pushes the collected directories into a BatchQueue. It pops them newest first until the queue
 * drains or the Cancellable reports cancellation. The other nested types are CancelChecker's
 * throttled uptime timeout, list adapters over entry storage, accept-everything filters and empty
 * interface implementations.
 */
package app.scan;

import android.os.SystemClock;
import android.text.TextUtils;

import app.junk.FeatureFlag;
import app.cache.scan.PathUtils;
import app.fs.list.ChildList;
import app.fs.list.NameList;
import app.util.Cancellable;
import app.util.CleanerTask;
import app.util.FileSource;
import app.util.Notifiable;
import app.util.Releasable;
import app.scan.ScanObserver;
import app.flags.FeatureFlags;

import com.cleanmaster.util.DirEntries;
import com.cleanmaster.util.DirLister;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class FileWalker {

	/**
	 * Recursively adds f into runningTotals. maxDepth is how many more levels may be listed. A
	 * directory reached with maxDepth 0 is counted but not listed, and if deferredDirs is non-null
	 * its path is queued there for a later scan. Directories are counted on entry, so a deferred
	 * directory is already counted.
	 */
	@Deprecated
	public static void scanTree(File f, int maxDepth, Cancellable checkCancel,
			final long[] runningTotals, List<String> deferredDirs,
			ScanCallback callback) {
		// Early-exit conditions: null/missing handle, bad totals array, negative
		// depth, or cancellation already requested.
		if (f == null || !f.exists() || runningTotals.length < 3 || maxDepth < 0 || (checkCancel != null && checkCancel.isCancelled())) {
			// A missing file, a totals array shorter than three slots or a negative depth adds
			// nothing to the totals.
			return;
		}

		if (callback != null) {
			final String absolutePath = f.getAbsolutePath();
		}

		// Three-element array: [0]=total bytes, [1]=dir count, [2]=file count.
		if (f.isDirectory()) {

			runningTotals[1]++;

			// With depth left, the children are listed. For example, scanBatched's depth 2 lists f
			// and its subdirectories, while grandchild directories arrive with depth 0 and are
			// deferred.
			if (maxDepth > 0) {
				NameList contents;

				FeatureFlags.isSupported();
				CleanerTask fileSource = DirLister.list(f.getPath(), null, null);
				// A null listing leaves this directory counted but contributes no children.
				contents = fileSource == null ? null : new FileList(fileSource);

				if (contents != null) {
					// Two-pass: files first, then directories with remaining depth.
					final int itemCount = contents.size();
					int numDirs = 0;

					// The first pass scans files at once and compacts directory names to the
					// front. For example, [a.txt, b, c], with b and c directories, becomes [b, c,
					// null] with numDirs 2, and a.txt is counted during the pass.
					for (int i = 0; i < itemCount; i++) {
						if (checkCancel != null && checkCancel.isCancelled()) {
							// The listing is released before any early return, since no caller
							// ever sees it.
							contents.release();
							return;
						}

						try {
							String itemName = contents.getItem(i);

							File child = new File(PathUtils.withTrailingSeparator(f.getPath()) + itemName);

							if (child.isDirectory()) { // remember & process later.
								if (i != numDirs) {
									contents.setItem(numDirs, itemName);
									// The slot behind numDirs is cleared so only the compacted
									// prefix holds names.
									contents.setItem(i, null);
								}
								numDirs++;
							} else {
								// probably a file - recurse to collect stats, but no deferral.
								scanTree(child, maxDepth - 1, checkCancel, runningTotals, null, callback);
								contents.setItem(i, null);
							}
						} catch (Throwable t) {
							// The listing is released on any failure, including one from the
							// recursive call, and the failure is rethrown unchanged.
							contents.release();
							throw t;
						}
					}
					if (numDirs > 0) {
						// Truncating to numDirs drops the cleared file slots, so the second pass
						// reads only directory names.
						contents.truncate(numDirs);
						// Second pass: dig into the deferred directories
						for (int i = 0; i < numDirs; i++) {
							if (checkCancel != null && checkCancel.isCancelled()) {
								contents.release();
								return;
							}
							String itemName = contents.getItem(i);

							File child = new File(PathUtils.withTrailingSeparator(f.getPath()) + itemName);

							// Directories recurse with the caller's deferredDirs, so paths at the
							// depth limit deeper down are still collected.
							scanTree(child, maxDepth - 1, checkCancel, runningTotals, deferredDirs, callback);
							contents.setItem(i, null);
						}
					}
					// Released after both passes; the list is not used beyond this call.
					contents.release();
				}
			} else if (deferredDirs != null) {
				// At leaf depth, remember the path for a deferred deep scan.
				deferredDirs.add(f.getPath());
			}
		} else if (f.isFile()) {
			// Slot 2 counts files and slot 0 sums their lengths; an entry that is neither a file
			// nor a directory adds nothing.
			runningTotals[2]++;
			runningTotals[0] += f.length();
		}
	}

	// Scans two levels deep, then works through the deferred directories in batches.
	@Deprecated
	public static void scanBatched(File f, final long[] totals, Cancellable abort) {
		// Holds the directories hit at the depth limit; it is emptied and reused after each batch
		// is handed to the queue.
		ArrayList<String> pending = new ArrayList<String>();

		scanTree(f, 2, abort, totals, pending, null);

		if (abort != null && abort.isCancelled()) {
			return;
		}

		// The queue starts with null storage, and the first non-empty enqueue creates it.
		BatchQueue batches = new BatchQueue();
		batches.enqueue(pending);
		pending.clear();
		pending.trimToSize();

		String next;
		while (!batches.isDrained()) {
			if (batches.isDrained()) {
				next = null;
			} else {
				// The last path of the head batch is taken. Because enqueue pushes new batches at
				// the head and appends within it, the most recently deferred directories are
				// scanned first.
				List<String> batch = batches.batches.peek();
				int last = batch.size() - 1;
				next = batch.get(last);
				batch.remove(last);
				if (batch.isEmpty()) {
					// An emptied head batch is removed so that isDrained and the next peek see the
					// following batch.
					batches.batches.removeFirst();
				}
			}
			// Null or empty paths are skipped without scanning.
			if (!TextUtils.isEmpty(next)) {
				scanTree(new File(next), 2, abort, totals, pending, null);
				// The directory was already counted when it was deferred.
				totals[1]--;
				// Directories deferred by this rescan rejoin the queue, so the loop ends only when
				// scans stop deferring or abort reports cancellation.
				batches.enqueue(pending);
				pending.clear();
				pending.trimToSize();

				if (abort != null && abort.isCancelled()) {
					return;
				}
			}
		}
	}

	/**
	 * A stack of bounded batches of deferred paths. New batches go to the head of the linked list,
	 * and the head batch fills to BATCH_SIZE entries before another is pushed.
	 */
	public static class BatchQueue {
		public LinkedList<List<String>> batches;

		public BatchQueue() {
			// Stays null until the first non-empty enqueue; isDrained treats null as empty.
			batches = null;
		}

		// Max items per batch before rolling to a new list.
		private static final int BATCH_SIZE = 24;

		/**
		 * Appends source to the head batch and opens a new head batch each time one reaches
		 * BATCH_SIZE. For example, with 20 in the head batch and 10 incoming paths, 4 fill it to
		 * 24 and a new head batch takes the other 6. An empty source changes nothing.
		 */
		public final void enqueue(List<String> source) {
			ArrayList<String> currentBatch;
			if (!source.isEmpty()) {
				if (batches == null) {
					batches = new LinkedList<List<String>>();
				}

				if (batches.isEmpty()) {
					currentBatch = new ArrayList<String>();
					batches.addFirst(currentBatch);
				} else {
					// The cast holds because enqueue only stores ArrayList batches.
					currentBatch = (ArrayList<String>)batches.peek();
					if (currentBatch.size() >= BATCH_SIZE) {
						currentBatch = new ArrayList<String>();
						batches.addFirst(currentBatch);
					}
				}

				for (String  str : source) {
					if (currentBatch.size() >= BATCH_SIZE) {
						currentBatch = new ArrayList<String>();
						batches.addFirst(currentBatch);
					}
					currentBatch.add(str);
				}
			}
		}

		/**
		 * True when there are no batches, or only one batch and it is empty; two or more batches
		 * always count as pending work.
		 */
		public final boolean isDrained() {
			if (batches == null || batches.isEmpty()) {
				return true;
			} else if (batches.size() > 1) {
				return false;
			} else {
				final List<String> uselessRefMayBeNull = batches.peek();
				return uselessRefMayBeNull == null || uselessRefMayBeNull.isEmpty();
			}
		}
	}

	/**
	 * Scans each path with the shared totals and abort token, so the counts add up across paths.
	 * After cancellation the loop still runs, but each later scanTree returns at once. The result
	 * is false in every case.
	 */
	public static boolean scanAll(List<String> paths, final long[] totals, Cancellable abort) {
		for (String path : paths) {
			scanBatched(new File(path), totals, abort);
		}
		return false;
	}

	/**
	 * Records whether assertions are off for this class; when they are on, copyPrefix checks that
	 * it only shrinks.
	 */
	private static boolean                          assertionsDisabled = !FileWalker.class.desiredAssertionStatus();
	/**
	 * Returns the first newLength entries of original. ArrayFileList.truncate calls it only when
	 * the array is longer than newLength, which is the condition the assertion checks.
	 */
	public static String[] copyPrefix(String[] original, int newLength) {
		if (!assertionsDisabled && (original.length <= newLength)) {
			throw new AssertionError();
		}

		return Arrays.copyOf(original, newLength);
	}

	/**
	 * A Cancellable that combines a latching uptime timeout with an optional FeatureFlag delegate.
	 * The clock is read only on every (checkEvery + 1)-th call, so most calls skip SystemClock.
	 */
	public static class CancelChecker implements Cancellable {
		public FeatureFlag delegate;
		public long        startTime;
		public long        timeoutMillis;
		public int         checkEvery;

		public ElapsedTracker timer;

		public boolean     cancelled;
		public int         callsSinceCheck;

		@Override
		public final boolean isCancelled() {
			// Once the timeout has fired, every later call returns true without asking the
			// delegate.
			if (cancelled) {
				return true;
			} else if (startTime <= 0) { // cancel ability is disabled.
				return delegate == null ? false : delegate.isEnabled();
			} else if (++callsSinceCheck <= checkEvery) { // doesn't need checked yet.
				return delegate == null ? false : delegate.isEnabled();
			} else {
				// Resetting lets the next checkEvery calls skip the clock again. For example, with
				// checkEvery 3, calls 1 to 3 return early and call 4 reaches here.
				callsSinceCheck = 0;
				// The tracker's elapsed value is taken out of the time since startTime. For
				// example, startTime 1000, uptime 6000 and 1500 tracked give 3500, which exceeds a
				// timeoutMillis of 3000 and cancels.
				final long thatTimeoutP = SystemClock.uptimeMillis() - startTime - (timer == null ? 0 : timer.getElapsed());
				final boolean timeoutHappens = thatTimeoutP > timeoutMillis;
				if (!timeoutHappens) {
					return delegate == null ? false : delegate.isEnabled();
				}
				cancelled = true;
				return true;
			}
		}
	}

	public static class ElapsedTracker {
		public long elapsed = 0;
		// Subtracted from the cancel-check timeout window.

		public final long getElapsed() {
			return elapsed;
		}

		public long budget = 0;
	}

	
	/** Callback passed through the tree scan. */
	@Deprecated
	public static interface ScanCallback {
	}

	public static interface ScanHook {
	}

	/**
	 * These implementations have no members; scanTree accepts any ScanCallback but only tests it
	 * for null.
	 */
	public static final class NoopScanCallback implements ScanCallback {
	}

	public static final class QuietScanCallback implements ScanCallback {
	}

	public static final class SilentScanCallback implements ScanCallback {
	}

	public static final class NoopCallback implements ScanCallback {
	}

	// Base class of FileList.
	public static class FileListAdapter implements NameList {
		/**
		 * After release this is null; truncate, getItem, setItem, size and iterator then throw
		 * NullPointerException, while another release does nothing.
		 */
		public DirEntries source;

		/**
		 * Rejecting null here means a live adapter has entries until release.
		 */
		public FileListAdapter(DirEntries files) {
			if (files == null) {
				throw new NullPointerException();
			}

			source = files;
		}

		@SuppressWarnings("static-method")
		@Override
		public final void truncate(int desired) {
			if (source == null) {
				throw new NullPointerException();
			}
			source.truncate(desired);
		}

		@Override
		public final String getItem(int index) {
			if (source == null) {
				throw new NullPointerException();
			}
			return source.get(index);
		}

		@Override
		public final void setItem(int index, String newValue) {
			if (source == null) {
				throw new NullPointerException();
			}
			source.set(index, newValue);
		}

		@Override
		public final int size() {
			if (source == null) {
				throw new NullPointerException();
			}
			return source.size();
		}

		@Override
		public Iterator<String> iterator() {
			// The iterator captures the current source and walks it by index, rereading size on
			// each hasNext so a truncation shows; remove is unsupported.
			final DirEntries files = source;

			if (files == null) {
				throw new NullPointerException();
			}

			return new Iterator<String>() {
				int index = 0;

				@Override
				public void remove() {
					throw new UnsupportedOperationException();
				}

				@Override
				public boolean hasNext() {
					return index < files.size();
				}

				@Override
				public String next() {
					return files.get(index++);
				}
			};
		}

		@Override
		public final void release() {
			// The field is cleared before releasing, so the entries are released once however
			// often release is called.
			final DirEntries files = source;
			source = null;
			if (files != null) {
				files.release();
			}
		}
	}

	/**
	 * Adapts a listing entry list to NameList; scanTree wraps each directory listing in one.
	 */
	public static class FileList extends FileListAdapter implements ChildList {

		public boolean assertionsDisabled = !FileWalker.class.desiredAssertionStatus();

		public FileList(CleanerTask source) {
			super(source);
		}

	}

	/**
	 * Release frees secondary, then primary, then its own array, nulling each slot so repeated
	 * calls skip them.
	 */
	public static class PairedFileList extends ArrayFileList implements ChildList {
		public ArrayFileList primary   = null;
		public ArrayFileList secondary = null;

		@Override
		public final void release() {
			if (secondary != null) {
				secondary.release();
				secondary = null;
			}

			if (primary != null) {
				primary.release();
				primary = null;
			}
			super.release();
		}
	}

	public static interface ScanFilter {
	}

	/**
	 * A NameList over a plain String array. Release drops the array, after which every other
	 * member throws NullPointerException.
	 */
	public static class ArrayFileList implements NameList {
		public String[] items;

		@Override
		public Iterator<String> iterator() {
			final String[] array = items;
			if (array == null) {
				throw new NullPointerException();
			}
			return new Iterator<String>() {
				int index = 0;

				@SuppressWarnings("synthetic-access")
				@Override
				public boolean hasNext() {
					return index < array.length;
				}

				@SuppressWarnings("synthetic-access")
				@Override
				public String next() {
					return array[index++];
				}

				@Override
				public void remove() {
					throw new UnsupportedOperationException();
				}
			};
		}

		@Override
		public void release() {
			items = null;
		}

		/**
		 * Only shrinks: a desired size at or above the current length leaves items unchanged,
		 * while length 5 truncated to 2 keeps items[0] and items[1].
		 */
		@SuppressWarnings("static-method")
		@Override
		public final void truncate(int desired) {
			if (items == null) {
				throw new NullPointerException();
			}
			if (items.length > desired) {
				final String[] chopped = copyPrefix(items, desired);
				items = chopped;
			}
		}

		@Override
		public final int size() {
			if (items == null) {
				throw new NullPointerException();
			}
			return items.length;
		}

		@Override
		public final String getItem(int index) {
			if (items == null) {
				throw new NullPointerException();
			}
			return items[index];
		}

		@Override
		public final void setItem(int index, String newValue) {
			if (items == null) {
				throw new NullPointerException();
			}
			items[index] = newValue;
		}
	}

	/**
	 * Accepts every name unconditionally.
	 */
	@SuppressWarnings("synthetic-access")
	public static final class AcceptDirFilter implements FilenameFilter {
		@Override
		public final boolean accept(File file, String name) {
			final String parentPath = file.getPath();
			final File toCheck = new File(file, name);
			toCheck.isDirectory();
			return true;
		}
	}

	/**
	 * Four Notifiable implementations, none adding any behaviour.
	 */
	public static final class PassiveWatcher implements Notifiable {
	}

	public static final class PassiveNotifier implements Notifiable {
	}

	public static final class SilentNotifier implements Notifiable {
	}

	public static final class NoopNotifier implements Notifiable {
	}

	/**
	 * Four Releasable implementations, none adding any behaviour.
	 */
	public static final class NoopCleanup implements Releasable {
	}

	public static final class SilentReleasable implements Releasable {
	}

	public static final class NoopReleasable implements Releasable {
	}

	public static final class QuietReleasable implements Releasable {
	}

	/**
	 * Accepts every name, returning true whatever the entry is.
	 */
	@SuppressWarnings("synthetic-access")
	public static final class AcceptAllFilter implements FilenameFilter {
		@SuppressWarnings("boxing")
		@Override
		public final boolean accept(File file, String name) {
			final File f = new File(file, name);
			if (!f.isDirectory()) {
				f.lastModified();
				f.length();
			}
			final String parentPath = file.getPath();
			return true;
		}
	}

	/**
	 * Empty implementations of FileSource, ScanObserver and the lister's Listener interface.
	 */
	public static final class NoopFileSource implements FileSource {
	}

	public static final class NoopObserver implements ScanObserver {
	}

	public static final class NoopLibAdapter implements DirLister.Listener {
	}
}
