package app.config;

import ads.events.AdEvent;

/**
 * Posted once the remote config is ready; app.ads.show.AdManager then recomputes the ad gates.
 */
public class ConfigEvent extends AdEvent {
    public ConfigEvent() {
        super(null);
    }
}
