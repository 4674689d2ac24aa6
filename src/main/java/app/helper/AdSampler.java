package app.helper;

/**
 * Notes full-screen ad impressions and clicks in the ad log; the tree holds no sampling upload.
 */
public class AdSampler {
    public static void reportDelayed() {
        Logger.log("ad displayed");
    }

    public static void markForeground() {
        Logger.log("ad clicked");
    }
}
