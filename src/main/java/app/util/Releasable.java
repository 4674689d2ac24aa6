/*
 * An empty interface implemented by several memberless FileWalker classes.
 */
package app.util;

public interface Releasable {
}
