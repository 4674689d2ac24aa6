package app.ads.interstitial;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ad.config.AdTestMode;

/**
 * The waterfall order for a placement. Without a remote config every placement gets the default
 * order of the four networks that every loader handles; AdTestMode may replace it.
 */
public class AdChannelSelector {

    public static final List<AdNetwork> DEFAULT_ORDER =
            Arrays.asList(AdNetwork.ADMOB, AdNetwork.FACEBOOK, AdNetwork.MOPUB, AdNetwork.MAX);

    public static List<AdNetwork> selectForPlacement(String placement) {
        return AdTestMode.overrideNetworkOrder(new ArrayList<>(DEFAULT_ORDER));
    }

    public static List<AdNetwork> select(String placement) {
        return selectForPlacement(placement);
    }

    public static List<AdNetwork> selectForAdName(String adName, String placement) {
        return selectForPlacement(adName);
    }
}
