package app.flags;

public class FeatureFlags {

	public static volatile boolean enabled = false;

	public static Object lock = new Object();

	/**
	 * Reports whether the guarded feature is supported.
	 * @return always true
	 */
	public static boolean isSupported() {
		// Returns true whatever enabled holds.
		return true;
	}

}
