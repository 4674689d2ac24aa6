package app.util;

import android.os.SystemProperties;

/** Vivo-specific check for Funtouch OS presence. */
public class VivoOsCheck {

	/**
	 * Detects Funtouch OS versions by reading system properties.
	 * @return true when the expected build identifiers are present
	 */
	public static boolean isFuntouchOs() {
		String sOSName = SystemProperties.get("ro.vivo.os.name", "unknown");
		String sOSVersion = SystemProperties.get("ro.vivo.os.build.display.id", "unknown");

		final String sFuntouchOs25 = "Funtouch";
		final String sFuntouchOs25Ver = "funtouch os_2.5.1";

		// Both properties must match, ignoring case. A missing property reads as "unknown" and so
		// gives false.
		if (!sOSName.equalsIgnoreCase(sFuntouchOs25) || !sOSVersion.equalsIgnoreCase(sFuntouchOs25Ver))
			return false;
		return true;
	}

}
