package app.fs;

/**
 * Marks a source of directory entries.
 */
public interface EntrySource {
}
