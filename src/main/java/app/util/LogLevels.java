/*
 * Groups seven logging levels in a nested enum, VERBOSE through CORE.
 */
package app.util;

/** Logging levels. */
public interface LogLevels {

	enum Level {
		VERBOSE,   // 0
		DEBUG,     // 1
		INFO,      // 2
		WARN,      // 3
		ERROR,     // 4
		ASSERT,    // 5
		CORE;      // 6
	}

}
