// Stand-in for the AdMost SDK (admost.sdk), not rebuilt: maps a native layout's views.
package admost.sdk;

public class AdMostViewBinder {
    public static class Builder {
        public Builder(int layoutId) {}
        public Builder titleId(int id) { return this; }
        public Builder textId(int id) { return this; }
        public Builder callToActionId(int id) { return this; }
        public Builder iconImageId(int id) { return this; }
        public Builder mainImageId(int id) { return this; }
        public Builder backImageId(int id) { return this; }
        public Builder attributionId(int id) { return this; }
        public Builder privacyIconId(int id) { return this; }
        public Builder isRoundedMode(boolean value) { return this; }
        public Builder isFixed(boolean value) { return this; }
        public AdMostViewBinder build() {
            return new AdMostViewBinder();
        }
    }
}
