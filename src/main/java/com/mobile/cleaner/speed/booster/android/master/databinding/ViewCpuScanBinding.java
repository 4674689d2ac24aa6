/*
 * Binds the view_cpu_scan layout under the same three IDs as the battery scan binding:
 * appContainer, batteryView and radarView. Both inflate overloads create the view tree and pass it
 * to bind. Every lookup in bind must succeed before the constructor runs; otherwise a
 * NullPointerException names the missing ID.
 */
package com.mobile.cleaner.speed.booster.android.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mobile.cleaner.speed.booster.android.master.R;

public final class ViewCpuScanBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout appContainer;

  /**
   * Only requires a View, so the layout may use any widget class for this ID.
   */
  @NonNull
  public final View batteryView;

  @NonNull
  public final FrameLayout radarView;

  public ViewCpuScanBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout appContainer,
      @NonNull View batteryView, @NonNull FrameLayout radarView) {
    this.rootView = rootView;
    this.appContainer = appContainer;
    this.batteryView = batteryView;
    this.radarView = radarView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCpuScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCpuScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and attaching afterwards means parent still supplies
    // layout params even when the caller does not want the root attached.
    View root = inflater.inflate(R.layout.view_cpu_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCpuScanBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.appContainer;
      FrameLayout appContainer = rootView.findViewById(id);
      if (appContainer == null) {
        break missingId;
      }

      id = R.id.batteryView;
      View batteryView = rootView.findViewById(id);
      if (batteryView == null) {
        break missingId;
      }

      id = R.id.radarView;
      FrameLayout radarView = rootView.findViewById(id);
      if (radarView == null) {
        break missingId;
      }

      return new ViewCpuScanBinding((FrameLayout) rootView, appContainer, batteryView, radarView);
    }
    // Resolves the numeric ID to its resource name, so a missing appContainer is reported as
    // package:id/appContainer rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
