/*
 * Decides whether a path item applies to a requested clean type, checking in a fixed order. A
 * value of -1 on either side never matches. Type 3 accepts any item with a positive privacyType.
 * Type 0 accepts item types 1 and 2. An equal type matches. Type 4 accepts item types 1 and 2.
 */
package pkg.query.parse;

import pkg.query.model.PkgQueryPathItem;

public final class CleanTypeMatcher {
    public static boolean matchesCleanType(int cleanType, PkgQueryPathItem item) {
        if (item == null || cleanType == -1 || item.privacyType == -1) {
            return false;
        }
        // Because this test runs first, cleanType 3 with privacyType 0 can still match an item
        // whose cleanType is 3.
        if (cleanType == 3 && item.privacyType > 0) {
            return true;
        }
        if (cleanType == 0) {
            return item.cleanType == 2 || item.cleanType == 1;
        }
        if (cleanType == item.cleanType) {
            return true;
        }
        if (cleanType == 4) {
            // type 2 only counts when its clean time is not the 0xFFFF marker
            int itemCleanType = item.cleanType;
            return itemCleanType == 1 || (itemCleanType == 2 && item.cleanTime != 65535);
        }
        return false;
    }
}
