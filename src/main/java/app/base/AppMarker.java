/*
 * Declares an empty public class with no fields or methods.
 */
package app.base;

public class AppMarker {
}
