package app.ads.interstitial;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The ad-unit table and the keyed strings of the ad loaders. Not app.ad.settings.AdConfig.
 */
public class AdConfig {

    /**
     * The decoder of keyed strings is not in this tree: the key passes through.
     */
    public static String getKeyedString(String key) {
        return key;
    }

    /**
     * Every loader's placement with one ref per network. No ad unit ids or keys come with the
     * app, so each ref's unit id and key are empty.
     */
    public static JSONObject getDefaultSettings() {
        JSONObject settings = new JSONObject();
        try {
            for (String refName : new String[]{NativeAdLoader2.placementKey, InterstitialLoader2.adRefKey,
                    SplashAdLoader.placementKey, BannerAds.AD_REF_KEY, InterstitialLoader.adRefKey, NativeAdLoader.refName}) {
                JSONArray refs = new JSONArray();
                for (AdNetwork network : AdNetwork.values()) {
                    refs.put(new JSONObject().put("anzqnanrga", network.getCode()).put("fxeej", "").put("qpjnwlpln", ""));
                }
                settings.put(refName, refs);
            }
        } catch (JSONException e) {
            return null;
        }
        return settings;
    }
}
