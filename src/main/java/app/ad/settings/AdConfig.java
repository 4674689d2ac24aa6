/*
 * Holds ad settings for each instance, computed at construction from TextUtil and DeviceCheck
 * calls, with some of the results prefixed by fixed strings. The four lifecycle callbacks do
 * nothing.
 */
package app.ad.settings;

import android.content.Context;

import app.ad.launcher.TextUtil;
import app.helper.DeviceCheck;

public class AdConfig {

    public boolean isPaused;
    public boolean isTrackingEnabled;
    public Context appContext = AdsBootstrap.getAppContext();

    public int retryCount;
    /**
     * Field initializers run in declaration order, so retryCount is assigned inside this
     * expression and retryLimit ends up 176 above it; ratio and ratioOffset below follow the same
     * pattern, offset by 84.
     */
    public int retryLimit = (retryCount = new TextUtil().countSubstring("uxhxglckggqzpua", "ogyermkunydgdlkdv")) + 176;

    public String cacheKey = new TextUtil().appendWeekday(137, "ngwxi");
    /**
     * This line must stay below cacheKey, since Java rejects a forward reference by simple name in
     * an initializer.
     */
    public String cacheKeyPrefixed = "suoernzvjqhoqdywqrdk" + cacheKey;
    public double ratio;
    public double ratioOffset = (ratio = new TextUtil().evaluateCurve(83, 72)) + 84;

    public String userAgent = DeviceCheck.INSTANCE.formatColor(240, false, false);
    public String userAgentPrefixed = "mknxmtiaarmc" + userAgent;
    public boolean isAutoRefresh = DeviceCheck.INSTANCE.isAlphanumeric("lmlmnfidsrmxhdjkpd");
    public boolean isEnabledFlag = true;
    public String endpoint = new TextUtil().urlDecode("jwxttuiznxnonktud", "lglohzlc");
    public String endpointPrefixed = "lmgmjtmhe" + endpoint;

    public void onResume() {}
    public void onVisibilityChanged(boolean visible) {}
    public void onFocusChanged(boolean hasFocus) {}
    public void onStop() {}
}
