package app.overlay.state;

import android.app.Activity;
import android.view.ViewGroup;

import app.ad.settings.AdConfig;

import java.lang.ref.WeakReference;

/**
 * Interface for managing overlay state, configuration, and content.
 */
public interface OverlayState {
    /**
     * Activity and container are held weakly; once the referent is collected, get() returns null,
     * so callers must check before use.
     */
    boolean isHidden();
    Object getContent();
    WeakReference<Activity> getActivity();
    void setActivity(WeakReference<Activity> activity);
    boolean isReady();
    void setTimestamp(long timestamp);
    AdConfig getConfig();
    long getTimestamp();
    WeakReference<ViewGroup> getContainer();
    void setConfig(AdConfig config);
    void setActive(boolean active);
    void setContent(Object content);
    void setPending(boolean pending);
    void setContainer(WeakReference<ViewGroup> container);
}
