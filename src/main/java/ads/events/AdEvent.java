package ads.events;

import app.overlay.state.OverlayState;

/**
 * Base of every event posted through EventRouter; carries the ad state it concerns, or null.
 */
public class AdEvent {

    public OverlayState currentAd;

    public AdEvent(OverlayState currentAd) {
        this.currentAd = currentAd;
    }

    public OverlayState getCurrentAd() {
        return currentAd;
    }
}
