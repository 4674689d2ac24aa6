/*
 * Maps the view_battery_scan layout onto a FrameLayout root with two FrameLayout children and one
 * plain View. Either inflate overload creates the tree and delegates to bind. bind checks
 * appContainer, batteryView and radarView in that order and calls the constructor only after all
 * three are found.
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

public final class ViewBatteryScanBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed as FrameLayout, so the result of findViewById is cast to it and a different view class
   * under this ID fails at lookup time.
   */
  @NonNull
  public final FrameLayout appContainer;

  @NonNull
  public final View batteryView;

  @NonNull
  public final FrameLayout radarView;

  public ViewBatteryScanBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout appContainer, @NonNull View batteryView,
      @NonNull FrameLayout radarView) {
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
  public static ViewBatteryScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBatteryScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource chosen here is what separates this binding from the CPU scan binding,
    // which looks up the same three IDs.
    View root = inflater.inflate(R.layout.view_battery_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBatteryScanBinding bind(@NonNull View rootView) {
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

      return new ViewBatteryScanBinding((FrameLayout) rootView, appContainer, batteryView,
          radarView);
    }
    // For a layout lacking radarView, id is still R.id.radarView at this point and the message
    // ends in its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
