/*
 * Bundles one or more paths with the JunkItem that owns them, plus a kind code, a count and a done
 * flag. All four constructors reject a null path or list and a null owner with
 * NullPointerException, and the list constructors keep the caller's list itself rather than a
 * copy.
 */
package app.junk.model;

import app.junk.model2.JunkItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Group of file paths that should be processed as a batch.
 */
public class ItemGroup {
    public int kind;
    public int count;
    public boolean done;
    public JunkItem owner;
    public List<String> paths;

    public ItemGroup(String path, int kind, JunkItem owner) {
        this.count = 0;
        this.paths = new ArrayList<String>();
        this.done = false;
        if (path == null || owner == null) {
            // throw null raises NullPointerException, so a partly built group is never returned.
            throw null;
        }
        this.paths.add(path);
        this.kind = kind;
        this.owner = owner;
    }

    public ItemGroup(String path, JunkItem owner) {
        this.count = 0;
        this.paths = new ArrayList<String>();
        this.done = false;
        if (path == null || owner == null) {
            throw null;
        }
        this.paths.add(path);
        this.kind = 0;
        this.owner = owner;
    }

    /**
     * Only this constructor sets count; the others leave it at 0. The ArrayList made above is
     * replaced by the caller's list, so later changes to that list show through getPaths.
     */
    public ItemGroup(List<String> paths, int kind, JunkItem owner, int count) {
        this.count = 0;
        this.paths = new ArrayList<String>();
        this.done = false;
        if (paths == null || owner == null) {
            throw null;
        }
        this.paths = paths;
        this.kind = kind;
        this.owner = owner;
        this.count = count;
    }

    public ItemGroup(List<String> paths, int kind, JunkItem owner) {
        this.count = 0;
        this.paths = new ArrayList<String>();
        this.done = false;
        if (paths == null || owner == null) {
            throw null;
        }
        this.paths = paths;
        this.kind = kind;
        this.owner = owner;
    }

    public int getKind() {
        return kind;
    }

    public int getCount() {
        return count;
    }

    public boolean isDone() {
        return done;
    }

    public JunkItem getOwner() {
        return owner;
    }

    public String getFirstPath() {
        // Returns null for an empty list, which only the list constructors can produce.
        if (this.paths.isEmpty()) {
            return null;
        }
        return this.paths.get(0);
    }

    public List<String> getPaths() {
        return this.paths;
    }

    public void setDone(boolean done) {
        this.done = done;
    }
}
