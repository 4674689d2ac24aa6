package app.ads.interstitial;

import ads.events.AdEvent;
import app.overlay.state.LoadResult;
import app.overlay.state.OverlayState;

/**
 * A loader's outcome: success, the loaded ad object (null on failure) and the state it was
 * loaded for.
 */
public class AdResult extends AdEvent implements LoadResult {

    public ResultType resultType;
    public boolean success;
    public Object value;

    public AdResult(Builder builder) {
        super(builder.callback);
        this.resultType = builder.resultType;
        this.success = builder.success;
        this.value = builder.value;
    }

    public ResultType getResultType() {
        return resultType;
    }

    @Override
    public boolean isSuccess() {
        return success;
    }

    @Override
    public OverlayState getAd() {
        return getCurrentAd();
    }

    @Override
    public Object getValue() {
        return value;
    }

    public static class Builder {
        public ResultType resultType;
        public boolean success;
        public Object value;
        public OverlayState callback;

        public Builder(ResultType resultType, boolean success, Object value) {
            this.resultType = resultType;
            this.success = success;
            this.value = value;
        }

        public Builder setCallback(OverlayState callback) {
            this.callback = callback;
            return this;
        }

        public AdResult build() {
            return new AdResult(this);
        }
    }

    public enum ResultType {
        TRIG_LOAD_INTERSTITIAL_RESULT, TRIG_LOAD_BANNER_RESULT, TRIG_LOAD_NATIVE_RESULT,
        TRIG_LOAD_SPLASH_RESULT, OVER_LOAD_RESULT, OVER_LOAD_NATIVE_RESULT
    }
}
