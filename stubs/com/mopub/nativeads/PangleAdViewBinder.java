// Stand-in for MoPub (com.mopub), not rebuilt: maps a mediated Pangle native layout's views.
package com.mopub.nativeads;

public class PangleAdViewBinder {
    public static class Builder {
        public Builder(int layoutId) {}
        public Builder mediaViewIdId(int id) { return this; }
        public Builder iconImageId(int id) { return this; }
        public Builder sourceId(int id) { return this; }
        public Builder titleId(int id) { return this; }
        public Builder decriptionTextId(int id) { return this; }
        public Builder callToActionId(int id) { return this; }
        public Builder logoViewId(int id) { return this; }
        public PangleAdViewBinder build() {
            return new PangleAdViewBinder();
        }
    }
}
