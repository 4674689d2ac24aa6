/*
 * Reports whether one feature is switched on.
 */
package app.junk;

public interface FeatureFlag {

	boolean isEnabled();
}
