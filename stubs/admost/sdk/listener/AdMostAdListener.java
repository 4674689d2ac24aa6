// Stand-in for the AdMost SDK (admost.sdk), not rebuilt: interstitial listener.
package admost.sdk.listener;

public interface AdMostAdListener {
    void onReady(String network, int ecpm);
    void onFail(int code);
    void onClicked(String network);
    void onComplete(String network);
    void onDismiss(String message);
    void onShown(String network);
    void onStatusChanged(int status);
}
