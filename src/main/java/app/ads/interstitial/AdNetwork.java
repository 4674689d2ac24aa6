package app.ads.interstitial;

/**
 * The ad networks a waterfall can try; the code is the network's name in the ad-unit table.
 */
public enum AdNetwork {
    ADMOB, FACEBOOK, MOPUB, MOPUBNATIVE, MAX, MAXNATIVE, ADMOST, ADMOSTNATIVE;

    public String getCode() {
        return name().toLowerCase();
    }
}
