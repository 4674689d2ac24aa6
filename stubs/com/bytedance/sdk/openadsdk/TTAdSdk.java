// Stand-in for Pangle (com.bytedance.sdk.openadsdk), not rebuilt: initialisation is done at once.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    public static void init(Context context, TTAdConfig config) {}
}
