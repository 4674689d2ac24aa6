/*
 * Binds the view_scan_progress layout: a FrameLayout root holding one ProgressBar. inflate creates
 * the tree and passes its root to bind. bind finds the ProgressBar and stores the root twice, as
 * rootView_ (returned by getRoot) and as rootView, which are the same object. A missing
 * ProgressBar ends binding with a NullPointerException naming its id.
 */
package com.mobile.cleaner.speed.booster.android.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mobile.cleaner.speed.booster.android.master.R;

public final class ViewScanProgressBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView_;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout rootView;

  public ViewScanProgressBinding(@NonNull FrameLayout rootView_, @NonNull ProgressBar progressBar,
      @NonNull FrameLayout rootView) {
    this.rootView_ = rootView_;
    this.progressBar = progressBar;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ViewScanProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScanProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; the addView below attaches it only when attachToParent is
    // true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.view_scan_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScanProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so that the failure path can name the missing view.
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The root fills the rootView field directly, with no lookup. The cast throws
      // ClassCastException if the root is not a FrameLayout.
      FrameLayout rootView1 = (FrameLayout) rootView;

      return new ViewScanProgressBinding((FrameLayout) rootView, progressBar, rootView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
