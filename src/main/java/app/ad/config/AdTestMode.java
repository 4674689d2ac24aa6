/*
 * Holds static switches that force a single ad network into test use. overrideNetworkOrder
 * replaces the given list in place with one network, checking MOPUB, then MAX, then FACEBOOK, so
 * only the first flag that is set counts. The three override methods for configs swap in a new
 * AdRef built from the four constants and "100" while their flag is set. resetTestModes, also
 * reached through reset, clears every flag.
 */
package app.ad.config;

import com.facebook.ads.AdSettings;

import app.ads.interstitial.AdNetwork;
import app.ads.interstitial.AdRefStore;

import java.util.List;

public class AdTestMode {

    public static boolean mopubTestMode = false;
    public static boolean maxTestMode = false;
    public static boolean facebookTestMode = false;
    public static final String emptyTestId = "";
    public static final String emptyTestIdB = "";
    public static final String emptyTestIdC = "";
    public static final String emptyTestIdD = "";

    public static boolean isOfflineMode = false;
    public static boolean isDebugLogging = false;

    public static boolean isInterstitialBlocked = false;
    public static boolean isBannerBlocked = false;
    public static boolean isRewardBlocked = false;

    /**
     * Mutates and returns the same list, so the caller must pass a modifiable list; with no flag
     * set the list comes back unchanged.
     */
    public static List<AdNetwork> overrideNetworkOrder(List<AdNetwork> networks) {

        if (mopubTestMode) {
            networks.clear();
            networks.add(AdNetwork.MOPUB);
        } else if (maxTestMode) {
            networks.clear();
            networks.add(AdNetwork.MAX);
        } else if (facebookTestMode) {
            networks.clear();
            networks.add(AdNetwork.FACEBOOK);
        }
        return networks;
    }
    public static void resetTestModes() {

        // While any test mode is set, a test device is registered through AdSettings.addTestDevice
        // using the four constants joined together.
        if (mopubTestMode || maxTestMode || facebookTestMode) {
            isOfflineMode = false;
            isBannerBlocked = true;
            isInterstitialBlocked = true;
            AdSettings.addTestDevice(emptyTestId + emptyTestIdB + emptyTestIdC + emptyTestIdD);
        }

        // All flags end up cleared, whatever the branch above set.
        mopubTestMode = false;
        maxTestMode = false;
        facebookTestMode = false;
        isOfflineMode = false;
        isDebugLogging = false;
        isInterstitialBlocked = false;
        isBannerBlocked = false;
        isRewardBlocked = false;
    }

    /**
     * Returns the given config unchanged unless facebookTestMode is set; otherwise each call
     * builds a new AdRef.
     */
    public static AdRefStore.AdRef overrideFacebookConfig(AdRefStore.AdRef config) {

        return facebookTestMode ? new AdRefStore.AdRef(emptyTestId + emptyTestIdB + emptyTestIdC + emptyTestIdD, "100") : config;
    }

    public static AdRefStore.AdRef overrideMaxConfig(AdRefStore.AdRef config) {
        return maxTestMode ? new AdRefStore.AdRef(emptyTestId + emptyTestIdB + emptyTestIdC + emptyTestIdD, "100") : config;
    }

    public static AdRefStore.AdRef overrideMopubConfig(AdRefStore.AdRef config) {

        return mopubTestMode ? new AdRefStore.AdRef(emptyTestId + emptyTestIdB + emptyTestIdC + emptyTestIdD, "100") : config;
    }

    public static void reset() {
        resetTestModes();
    }
}
