package ad.cache;

import java.util.EnumMap;
import java.util.Map;

import app.overlay.state.OverlayState;

/**
 * Per-slot cache: the loaded ad object of each slot with the time it came in, and the state
 * parked to show a slot's ad once its load succeeds. Not app.ads.show.AdCache.
 */
public class AdCache {

    public enum AdSlot {
        AD_TRIG_SPLASH, AD_TRIG_INTERSTITIAL, AD_TRIG_BANNER, AD_TRIG_NATIVE, AD_OVER_INTERSTITIAL, AD_OVER_NATIVE
    }

    /**
     * A cached ad counts as valid for an hour, the time the ad networks keep a loaded ad.
     */
    public static final long VALID_MILLIS = 60 * 60 * 1000L;

    public static final Map<AdSlot, Object> values = new EnumMap<>(AdSlot.class);
    public static final Map<AdSlot, Long> loadTimes = new EnumMap<>(AdSlot.class);
    public static final Map<AdSlot, OverlayState> results = new EnumMap<>(AdSlot.class);

    public static synchronized boolean checkValid(AdSlot slot) {
        return values.get(slot) != null && System.currentTimeMillis() - loadTimes.get(slot) < VALID_MILLIS;
    }

    public static synchronized void putValue(AdSlot slot, Object value) {
        values.put(slot, value);
        loadTimes.put(slot, System.currentTimeMillis());
    }

    /**
     * The slot's ad while it is valid, else null; it stays cached until scheduleRemoval.
     */
    public static synchronized Object loadValue(AdSlot slot) {
        return checkValid(slot) ? values.get(slot) : null;
    }

    public static synchronized void scheduleRemoval(AdSlot slot) {
        values.remove(slot);
        loadTimes.remove(slot);
    }

    public static synchronized void saveResult(AdSlot slot, OverlayState state) {
        results.put(slot, state);
    }

    public static synchronized OverlayState takeResult(AdSlot slot) {
        return results.remove(slot);
    }
}
