package app.ads.interstitial;

/**
 * The decoder of the ad code's hidden strings is not in this tree: the input passes through.
 */
public class StringDecoder {
    public static String decode(String text) {
        return text;
    }
}
