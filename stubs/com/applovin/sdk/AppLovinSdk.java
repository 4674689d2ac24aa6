// Stand-in for AppLovin MAX (com.applovin), not rebuilt: initialisation reports done at once.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    private static final AppLovinSdk instance = new AppLovinSdk();

    public static AppLovinSdk getInstance(Context context) {
        return instance;
    }

    public void setMediationProvider(String provider) {}

    public static void initializeSdk(Context context) {}
}
