package ads.stats;

import ads.events.AdEvent;

/**
 * The ad statistics that app.ad.settings.AdManager keeps; nothing in the app posts one yet.
 */
public class StatsSnapshot extends AdEvent {
    public StatsSnapshot() {
        super(null);
    }
}
