// Stand-in for the AdMost SDK (admost.sdk), not rebuilt: init listener.
package admost.sdk.listener;

public interface AdMostInitListener {
    void onInitCompleted();
    void onInitFailed(int code);
}
