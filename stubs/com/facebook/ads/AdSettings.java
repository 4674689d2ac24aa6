// Stand-in for Facebook Audience Network (com.facebook.ads), not rebuilt: SDK-wide test settings.
package com.facebook.ads;

public class AdSettings {
    public static void setDebugBuild(boolean debugBuild) {}

    public static void addTestDevice(String deviceHash) {}
}
