/*
 * Binds R.layout.view_virus_clean, a FrameLayout root with two children, appContainer and fanView.
 * inflate creates the tree and bind looks both up by ID. bind throws a NullPointerException naming
 * the first one missing, or else wraps them with the root.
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

public final class ViewVirusCleanBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout appContainer;

  @NonNull
  public final View fanView;

  public ViewVirusCleanBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout appContainer, @NonNull View fanView) {
    this.rootView = rootView;
    this.appContainer = appContainer;
    this.fanView = fanView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVirusCleanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVirusCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, and addView does so only when asked, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_virus_clean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVirusCleanBinding bind(@NonNull View rootView) {
    int id;
    // appContainer is checked before fanView, so if both are absent the message names
    // appContainer.
    missingId: {
      id = R.id.appContainer;
      FrameLayout appContainer = rootView.findViewById(id);
      if (appContainer == null) {
        break missingId;
      }

      id = R.id.fanView;
      View fanView = rootView.findViewById(id);
      if (fanView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after both lookups succeed, so a root of another type
      // throws ClassCastException here.
      return new ViewVirusCleanBinding((FrameLayout) rootView, appContainer, fanView);
    }
    // Reached only by a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
