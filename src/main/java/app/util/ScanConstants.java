/*
 * Nests two empty final classes, Sentinel and Marker, inside an interface.
 */
package app.util;

public interface ScanConstants {

	static final class Sentinel {
	}

	static final class Marker {
	}

}
