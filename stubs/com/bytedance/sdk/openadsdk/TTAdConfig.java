// Stand-in for Pangle (com.bytedance.sdk.openadsdk), not rebuilt: the init configuration.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    public static class Builder {
        public Builder appId(String appId) { return this; }
        public Builder useTextureView(boolean value) { return this; }
        public Builder appName(String appName) { return this; }
        public Builder titleBarTheme(int theme) { return this; }
        public Builder allowShowPageWhenScreenLock(boolean value) { return this; }
        public Builder supportMultiProcess(boolean value) { return this; }
        public Builder coppa(int value) { return this; }
        public Builder setGDPR(int value) { return this; }
        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
