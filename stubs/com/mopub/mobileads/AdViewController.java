// Stand-in for MoPub (com.mopub), not rebuilt: the controller behind an ad view.
package com.mopub.mobileads;

import android.graphics.Point;
import android.location.Location;
import android.view.View;

import java.util.Map;

public interface AdViewController {
    int getAdHeight();
    int getAdWidth();
    Location getLocation();
    String getAdUnitId();
    void setAdUnitId(String adUnitId);
    String getKeywords();
    void setKeywords(String keywords);
    Map<String, Object> getLocalExtras();
    void setLocalExtras(Map<String, Object> localExtras);
    String getUserDataKeywords();
    void setUserDataKeywords(String keywords);
    void setRequestedAdSize(Point size);
    void loadAd();
    boolean loadFailUrl(MoPubErrorCode errorCode);
    void pauseRefresh();
    void resumeRefresh();
    void setAdContentView(View view);
}
