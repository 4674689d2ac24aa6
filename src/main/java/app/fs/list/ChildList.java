package app.fs.list;

/**
 * A NameList holding the children of one directory.
 */
public interface ChildList extends NameList {
}
