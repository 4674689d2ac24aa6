/*
 * Contract for one overlay's state. Setters take the activity, container, content, config,
 * timestamp, pending flag and full-screen flag. Getters return these, along with a validity check,
 * a hidden check, an id and a placement string.
 */
package app.overlay.state;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ad.settings.AdConfig;

import java.lang.ref.WeakReference;

/**
 * Interface for managing overlay state, configuration, and content.
 */
public interface OverlayState {
    boolean isHidden();
    Object getAdObject();
    WeakReference<Activity> getActivityRef();
    void setActivityRef(WeakReference<Activity> activity);
    boolean isValid();
    void setTimestamp(long timestamp);
    AdConfig getConfig();
    long getTimestamp();
    WeakReference<FrameLayout> getViewRef();
    void setListener(AdConfig config);
    void setFullScreen(boolean active);
    void setValue(Object content);
    void setPending(boolean pending);
    void setContainer(WeakReference<ViewGroup> container);
    long getId();
    String getPlacement();
}
