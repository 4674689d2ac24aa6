/*
 * An unchecked exception type that adds only a fixed serialization version identifier.
 */
package app.util;

public class ScanException extends RuntimeException {

	private static final long serialVersionUID = 1L;
}
