package app.fs.list;

/**
 * The names of one directory listing, changeable in place.
 */
public interface NameList extends Iterable<String> {
    String getItem(int index);

    void setItem(int index, String name);

    int size();

    void truncate(int size);

    void release();
}
