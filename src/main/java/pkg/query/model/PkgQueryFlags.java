/*
 * Reports whether the bit with value 16 is set in a flags integer, so 48 gives true and 15 gives
 * false.
 */
package pkg.query.model;

public final class PkgQueryFlags {

    public static boolean hasFlag16(int flags) {
        return (flags & 16) != 0;
    }
}
