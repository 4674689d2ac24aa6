package com.cleanmaster.util;

import java.util.ArrayList;

/**
 * The entry names of one directory, as DirLister lists them.
 */
public class DirEntries {
    public ArrayList<String> names = new ArrayList<>();

    public String get(int index) {
        return names.get(index);
    }

    public void set(int index, String name) {
        names.set(index, name);
    }

    public int size() {
        return names.size();
    }

    public void truncate(int size) {
        if (size < names.size()) {
            names.subList(size, names.size()).clear();
        }
    }

    public void release() {
        names.clear();
    }
}
