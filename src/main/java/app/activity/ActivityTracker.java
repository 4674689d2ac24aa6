package app.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Follows the app's activities once hooked in at start: knows the current one and tells every
 * callback set on it when an activity is created.
 */
public class ActivityTracker {

    public interface ActivityCallback {
        void onActivityCreated(Activity activity, Bundle savedInstanceState);
    }

    public static final List<ActivityCallback> callbacks = new ArrayList<>();
    public static WeakReference<Activity> currentActivity = new WeakReference<>(null);

    public static Application hookedApplication;

    /**
     * Hooks the tracker into the application's activity lifecycle, once per application.
     */
    public static synchronized void hook(Application application) {
        if (hookedApplication == application) return;
        hookedApplication = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                currentActivity = new WeakReference<>(activity);
                for (ActivityCallback callback : new ArrayList<>(callbacks)) {
                    callback.onActivityCreated(activity, savedInstanceState);
                }
            }

            @Override public void onActivityStarted(Activity activity) {}

            @Override public void onActivityResumed(Activity activity) {
                currentActivity = new WeakReference<>(activity);
            }

            @Override public void onActivityPaused(Activity activity) {}

            @Override public void onActivityStopped(Activity activity) {}

            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

            @Override public void onActivityDestroyed(Activity activity) {
                if (currentActivity.get() == activity) currentActivity = new WeakReference<>(null);
            }
        });
    }

    public static Activity getCurrentActivity() {
        return currentActivity.get();
    }

    /**
     * Every callback set stays; each one is told of the activities created afterwards.
     */
    public static synchronized void setCallback(ActivityCallback callback) {
        callbacks.add(callback);
    }
}
