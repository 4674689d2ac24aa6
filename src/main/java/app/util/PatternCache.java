package app.util;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/** Simple cache for compiled regular expressions keyed by pattern string and flags. */
public class PatternCache {

	/** Map of pattern text to cached compiled patterns keyed by flags. */
	public Map<String, Map<Integer, Pattern>> patternCache = new HashMap<>();

	/** Stores a compiled pattern for the given flags if not already cached. */
	private void cachePattern(String pattern, int flags, Pattern compiledPattern) {
		// A null compiled pattern is never stored.
		if (null != compiledPattern) {
			synchronized (this) {
				Map<Integer, Pattern> patterns = patternCache.get(pattern);
				if (null == patterns) {
					patterns = new HashMap<>();
					patternCache.put(pattern, patterns);
				}
				patterns.put(flags, compiledPattern);
			}
		}
	}

	/** Retrieves a cached compiled pattern if present. */
	private Pattern findCachedPattern(String pattern, int flags) {
		// Both helpers lock this instance, so the outer and inner maps are read and written under
		// one lock.
		synchronized (this) {
			if (patternCache.containsKey(pattern)) {
				Map<Integer, Pattern> patterns = patternCache.get(pattern);
				if (null == patterns) {
					return null;
				}
				return patterns.get(flags);
			} else {
				return null;
			}
		}
	}

	/**
	 * Returns a compiled pattern for the requested string, caching it for reuse.
	 * The flags argument is ignored; patterns are compiled and cached with flags 0.
	 * @param pattern Regular expression string
	 * @param flags Compilation flags (unused)
	 * @return compiled pattern instance
	 */
	public final Pattern getPattern(String pattern, int flags) {
		// Lookup and compile both use flags 0, so the same text with different flags maps to one
		// shared entry.
		Pattern compiledPattern = findCachedPattern(pattern, 0);

		if (null != compiledPattern) {
			return compiledPattern;
		}

		// Two threads that miss at the same time both compile, and the later cachePattern call
		// replaces the earlier entry.
		compiledPattern = Pattern.compile(pattern, 0);
		cachePattern(pattern, 0, compiledPattern);
		return compiledPattern;
	}

}
