/*
 * Result of a load: a success flag, the loaded overlay state and a value.
 */
package app.overlay.state;

public interface LoadResult {
    boolean isSuccess();
    OverlayState getAd();
    Object getValue();
}
