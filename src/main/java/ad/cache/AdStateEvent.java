package ad.cache;

import ads.events.AdEvent;
import app.overlay.state.LoadResult;
import app.overlay.state.OverlayState;

/**
 * A slot's state as AdFlowController decides it, with the ad state it concerns. Only CACH_VALID
 * states reach app.ads.show.AdCache as a load result, and they report the cached ad found.
 */
public class AdStateEvent extends AdEvent implements LoadResult {

    public State state;

    public AdStateEvent(Builder builder) {
        super(builder.result);
        this.state = builder.state;
    }

    public State getState() {
        return state;
    }

    @Override
    public boolean isSuccess() {
        return true;
    }

    @Override
    public OverlayState getAd() {
        return getCurrentAd();
    }

    @Override
    public Object getValue() {
        return getCurrentAd() == null ? null : getCurrentAd().getAdObject();
    }

    public static class Builder {
        public State state;
        public OverlayState result;

        public Builder(State state) {
            this.state = state;
        }

        public Builder withResult(OverlayState result) {
            this.result = result;
            return this;
        }

        public AdStateEvent build() {
            return new AdStateEvent(this);
        }
    }

    public enum State {
        CACH_VALID_TRIG_SPLASH, CACH_VALID_TRIG_INTERSTITIAL, CACH_VALID_TRIG_BANNER,
        CACH_VALID_TRIG_NATIVE, CACH_VALID_OVER_INTERSTITIAL, CACH_VALID_OVER_NATIVE,
        SYNC_SHOW_NOCACH_TRIG_SPLASH, SYNC_SHOW_NOCACH_TRIG_INTERSTITIAL, SYNC_SHOW_NOCACH_TRIG_BANNER,
        SYNC_SHOW_NOCACH_TRIG_NATIVE, SYNC_SHOW_NOCACH_OVER_INTERSTITIAL, SYNC_SHOW_NOCACH_OVER_NATIVE,
        SHOW_WAIT_TRIG_SPLASH, SHOW_WAIT_TRIG_INTERSTITIAL, SHOW_WAIT_TRIG_BANNER,
        SHOW_WAIT_TRIG_NATIVE, SHOW_WAIT_OVER_INTERSTITIAL, SHOW_WAIT_OVER_NATIVE,
        NEED_SHOW_TRIG_SPLASH, NEED_SHOW_TRIG_INTERSTITIAL, NEED_SHOW_TRIG_BANNER,
        NEED_SHOW_TRIG_NATIVE, NEED_SHOW_OVER_INTERSTITIAL, NEED_SHOW_OVER_NATIVE,
        NEED_LOAD_TRIG_SPLASH, NEED_LOAD_TRIG_INTERSTITIAL, NEED_LOAD_TRIG_BANNER,
        NEED_LOAD_TRIG_NATIVE, NEED_LOAD_OVER_INTERSTITIAL, NEED_LOAD_OVER_NATIVE
    }
}
