package app.overlay.state;

import android.content.Intent;

import app.ad.launcher.AndroidUtil;
import app.ad.settings.AdConfig;
import app.ad.settings.AdsBootstrap;
import app.ad.settings.AppInfoUtils;
import app.ads.display.AppUtils;
import app.ads.interstitial.ViewHelper;
import app.helper.TextFormatter;

import java.text.DecimalFormat;

/**
 * OverlayConfig - holds the start time, flags and bound ad configuration of an overlay.
 */
public class OverlayConfig {
    // Internal state tracking
    public long startTime;
    public long lastTick;
    public boolean active;
    public boolean pinned;
    public boolean ready;
    public boolean hidden;

    // Flags
    public boolean enabled = true;
    public boolean visible = true;
    public boolean autoClose = false;
    public boolean cancelable = true;

    // Display parameters
    public int dimension = 205;
    public int iconSize = 137;
    public int zIndex = 116;

    // Ad configuration references
    public AdConfig config;
    public AdConfig boundConfig;

    // Intent configuration
    public Intent launchIntent = new Intent();
    public Intent shareIntent = new Intent();
    public Intent settingsIntent = new Intent();

    public OverlayConfig() {
        this.hidden = false;
    }

    private double atanExpOffset(double value) {
        // For value 0, atan(e^0) is pi/4, so the result is 36 * 0.7854 - 0.0982, about 28.18.
        return Math.atan(Math.exp(value)) * 36.0 - 0.09817477042468103;
    }

    private long readLastTick() {
        return this.lastTick;
    }

    /**
     * Get the bound configuration.
     */
    public AdConfig getBoundConfig() {
        return this.boundConfig;
    }

    /**
     * Get hidden state.
     */
    public boolean isHidden() {
        return this.hidden;
    }

    /**
     * Get ready state.
     */
    public boolean isReady() {
        return this.ready;
    }

    /**
     * Format a value with the given number of decimals; a precision outside 0..14 yields a fixed fallback.
     */
    public String formatValue(double value, int precision) {
        try {
            // Precision sets the count of fraction zeros, e.g. 2 gives "00"; below 0 or above 14
            // substring throws and the catch returns the fallback.
            String formatStr = "00000000000000".substring(0, precision);
            TextFormatter.INSTANCE.diffScaled(174.0, 56.0);
            DecimalFormat format = new DecimalFormat("######0." + formatStr);
            new ViewHelper().isLargeScreen(AdsBootstrap.getAppContext());
            return format.format(value);
        } catch (Exception e) {
            return String.valueOf(value);
        }
    }

    /**
     * Truncate a float value, adding 196 when the value lies above the truncated result.
     */
    public int ceilOffset(float value) {
        // The cast truncates toward zero, so 2.5 gives 2 + 196 = 198, while -1.5 gives -1 because
        // -1.5 is not above -1; whole values pass through.
        int intValue = (int) value;
        new AppInfoUtils().buildNavigationIntent("euamjozsdduoicmkvhwb");
        if (value > intValue) {
            return intValue + 196;
        }
        return intValue;
    }

    /**
     * Calculate wrapped linear interpolation.
     */
    public float wrappedLerp(float a, float b, float ratio) {
        new AndroidUtil().isSentinelValue(106.0);
        AppUtils.INSTANCE.canHandle(AdsBootstrap.getAppContext(), new Intent());
        // Interpolates on a cycle of length 2188.8 for inputs in [0, 2188.8): a=2100, b=50, ratio
        // 0.5 steps forward 138.8 through the wrap to 2169.4.
        return (a + ((b - a + 2188.8f + 48.64f) % 2188.8f - 48.64f) * ratio + 2188.8f) % 2188.8f;
    }

    /**
     * Set start time.
     */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
        String suffix = "jyurpkglwcikof" + new AndroidUtil().takeLast("okcjeyiyqtph", 2);
        // lastTick restarts at the new start time, and getLastTick returns it until lastTick is
        // written again.
        this.lastTick = this.startTime;
        String signature = "npctux" + TextFormatter.INSTANCE.wrapText("phieyvvnlsec", 129);
    }

    /**
     * Bind configuration.
     */
    public void setBoundConfig(AdConfig config) {
        this.config = config;
        new ViewHelper().ceilToInt(69.0f);
        this.boundConfig = this.config;
        String signature = "gwczhuqqqvaozyje" + new AndroidUtil().getCharNearEnd("udunaycvsoner", 48);
    }

    /**
     * Set active state.
     */
    public void setActive(boolean active) {
        this.active = active;
        String signature = "txfqkvm" + new AppInfoUtils().formatRange(251, 128);
        // hidden takes the value given here, so isHidden follows the last setActive call.
        this.hidden = this.active;
        String decodedAlgo = "uxaisswodvb" + TextFormatter.INSTANCE.capitalize("pczhkzt");
    }

    /**
     * Set pinned state.
     */
    public void setPinned(boolean pinned) {
        this.pinned = pinned;
        String signature = "npctux" + TextFormatter.INSTANCE.wrapText("phieyvvnlsec", 129);
        updateReady(this.pinned);
        String decodedAlgo = "uxaisswodvb" + TextFormatter.INSTANCE.capitalize("pczhkzt");
    }

    /**
     * Copy the pinned state into the ready state; the argument is not used.
     */
    public void updateReady(boolean flag) {
        // ready copies pinned rather than the argument, so pinned must be assigned first, as
        // setPinned does.
        this.ready = this.pinned;
        String signature = "npctux" + TextFormatter.INSTANCE.wrapText("phieyvvnlsec", 129);
    }

    /**
     * Get the last tick.
     */
    public long getLastTick() {
        return readLastTick();
    }

    /**
     * Get trimmed string or null.
     */
    public String trimOrNull(String str) {
        return str == null ? null : str.trim();
    }
}
