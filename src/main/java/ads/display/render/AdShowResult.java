package ads.display.render;

import ads.events.AdEvent;
import app.overlay.state.LoadStatus;
import app.overlay.state.OverlayState;

/**
 * Whether a display showed the ad of the given state.
 */
public class AdShowResult extends AdEvent implements LoadStatus {

    public ResultType trigger;
    public boolean success;

    public AdShowResult(Builder builder) {
        super(builder.adResult);
        this.trigger = builder.trigger;
        this.success = builder.success;
    }

    public ResultType getTrigger() {
        return trigger;
    }

    @Override
    public boolean isSuccess() {
        return success;
    }

    @Override
    public OverlayState getAd() {
        return getCurrentAd();
    }

    public static class Builder {
        public ResultType trigger;
        public boolean success;
        public OverlayState adResult;

        public Builder(ResultType trigger, boolean success) {
            this.trigger = trigger;
            this.success = success;
        }

        public Builder setAdResult(OverlayState adResult) {
            this.adResult = adResult;
            return this;
        }

        public AdShowResult build() {
            return new AdShowResult(this);
        }
    }

    public enum ResultType {
        TRIG_SHOW_BANNER_RESULT, TRIG_SHOW_SPLASH_RESULT, TRIG_SHOW_INTERSTITIAL_RESULT,
        TRIG_SHOW_NATIVE_RESULT, OVER_SHOW_NATIVE_RESULT
    }
}
