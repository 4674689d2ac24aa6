/*
 * Declares an empty public interface with no methods to implement.
 */
package app.util;

public interface Callback2 {
}
