/*
 * Gives typed handles to the view_boost_scan layout: a FrameLayout root, the appContainer and
 * radarView FrameLayouts, and a plain View named fireView. Views reach the instance only through
 * bind, which inflate calls after building the tree. The fields never change afterwards.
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

public final class ViewBoostScanBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout appContainer;

  @NonNull
  public final View fireView;

  @NonNull
  public final FrameLayout radarView;

  public ViewBoostScanBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout appContainer, @NonNull View fireView, @NonNull FrameLayout radarView) {
    this.rootView = rootView;
    this.appContainer = appContainer;
    this.fireView = fireView;
    this.radarView = radarView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBoostScanBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument overload returns a detached root, and adding it to a container is left
    // to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBoostScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_boost_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBoostScanBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run appContainer, fireView, radarView; if both fireView and radarView are missing,
    // only fireView is reported, because the block exits at the first null.
    missingId: {
      id = R.id.appContainer;
      FrameLayout appContainer = rootView.findViewById(id);
      if (appContainer == null) {
        break missingId;
      }

      id = R.id.fireView;
      View fireView = rootView.findViewById(id);
      if (fireView == null) {
        break missingId;
      }

      id = R.id.radarView;
      FrameLayout radarView = rootView.findViewById(id);
      if (radarView == null) {
        break missingId;
      }

      // All three children were found, so every @NonNull field receives a non-null view; the cast
      // of the root to FrameLayout is the only remaining point of failure.
      return new ViewBoostScanBinding((FrameLayout) rootView, appContainer, fireView, radarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
