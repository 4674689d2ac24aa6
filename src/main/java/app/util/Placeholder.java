/*
 * Declares an empty public class with no state or behaviour.
 */
package app.util;

public class Placeholder {
}
