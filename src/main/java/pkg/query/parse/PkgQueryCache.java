/*
 * Wraps CacheInnerData, the per-package record that PkgQueryResponseParser fills with parsed path
 * rules and that PkgQueryData.innerData carries.
 */
package pkg.query.parse;

import pkg.query.model.PkgQueryPathItem;

import java.util.ArrayList;

public final class PkgQueryCache {

    public static final class CacheInnerData {
        public boolean callback = false;
        /**
         * applyResponse copies this from the query's previous innerData into the freshly parsed
         * record.
         */
        public String pkgNameMd5;
        public long pkgNameMd5High64;
        public ArrayList<PkgQueryPathItem> pathItems;
        /**
         * parsePathItems points this at the same list object as pathItems whenever it allocates a
         * new list.
         */
        public ArrayList<PkgQueryPathItem> pathItems2;

        @Override
        public String toString() {
            return "CachePkgQueryInnerData{" +
                "mIsCallback=" + callback +
                ", mPkgNameMd5='" + pkgNameMd5 + '\'' +
                ", mPkgNameMd5High64Bit=" + pkgNameMd5High64 +
                ", mPkgQueryPathItems=" + pathItems +
                ", mPkgQueryPathItems2=" + pathItems2 +
                '}';
        }
    }
}
