/*
 * Binds R.layout.view_virus_scan: a FrameLayout root holding progressTv and radarView. inflate
 * builds the tree and bind looks up both children in that order. bind throws a
 * NullPointerException naming the first missing ID, or returns a binding over the root.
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
import com.mobile.cleaner.speed.booster.android.master.widget.BoldTextView;

public final class ViewVirusScanBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BoldTextView progressTv;

  /**
   * Typed as FrameLayout, so ViewGroup methods work on it without a cast.
   */
  @NonNull
  public final FrameLayout radarView;

  public ViewVirusScanBinding(@NonNull FrameLayout rootView, @NonNull BoldTextView progressTv,
      @NonNull FrameLayout radarView) {
    this.rootView = rootView;
    this.progressTv = progressTv;
    this.radarView = radarView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVirusScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVirusScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is a separate step that needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_virus_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVirusScanBinding bind(@NonNull View rootView) {
    int id;
    // If both children are missing, only progressTv is reported, because it is looked up first.
    missingId: {
      id = R.id.progressTv;
      BoldTextView progressTv = rootView.findViewById(id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.radarView;
      FrameLayout radarView = rootView.findViewById(id);
      if (radarView == null) {
        break missingId;
      }

      // The FrameLayout cast runs after both lookups, so a wrong root type throws
      // ClassCastException, not the missing-ID error.
      return new ViewVirusScanBinding((FrameLayout) rootView, progressTv, radarView);
    }
    // getResourceName yields the full package:type/entry name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
