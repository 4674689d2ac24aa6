/*
 * Extends EntrySource without adding methods, so implementers meet only EntrySource's contract.
 */
package app.util;

import app.fs.EntrySource;

public interface FileSource extends EntrySource {
}
