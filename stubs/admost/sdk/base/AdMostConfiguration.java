// Stand-in for the AdMost SDK (admost.sdk), not rebuilt: the init configuration.
package admost.sdk.base;

import android.app.Activity;

public class AdMostConfiguration {
    public static class Builder {
        public Builder(Activity activity, String appId) {}
        public void setSubjectToGDPR(boolean value) {}
        public void setUserConsent(boolean value) {}
        public void setSubjectToCCPA(boolean value) {}
        public void setUserChild(boolean value) {}
        public AdMostConfiguration build() {
            return new AdMostConfiguration();
        }
    }
}
