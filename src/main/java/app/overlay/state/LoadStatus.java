/*
 * Outcome of a load, given as a success flag plus the overlay state.
 */
package app.overlay.state;

public interface LoadStatus {
    boolean isSuccess();
    OverlayState getAd();
}
