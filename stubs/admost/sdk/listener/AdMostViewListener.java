// Stand-in for the AdMost SDK (admost.sdk), not rebuilt: native/banner view listener.
package admost.sdk.listener;

import android.view.View;

public interface AdMostViewListener {
    void onReady(String zoneId, int networkId, View view);
    void onFail(int code);
    void onClick(String zoneId);
}
