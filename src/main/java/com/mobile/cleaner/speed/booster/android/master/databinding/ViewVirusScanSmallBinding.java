/*
 * Binds R.layout.view_virus_scan_small: a FrameLayout root with a count text, dangerView,
 * headthView, an icon and a CircleProgressBar. inflate creates the tree and hands it to bind. bind
 * checks five child IDs in sequence and builds the binding only when all are present; otherwise it
 * throws a NullPointerException naming the first missing one. The root is stored once, in
 * rootView, which getRoot returns.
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
import com.mobile.cleaner.speed.booster.android.master.widget.CircleProgressBar;

public final class ViewVirusScanSmallBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BoldTextView countTv;

  /**
   * Typed as a plain View, as are headthView and iconView, so callers use only View methods on
   * them without a cast.
   */
  @NonNull
  public final View dangerView;

  @NonNull
  public final View headthView;

  @NonNull
  public final View iconView;

  /**
   * The only child typed as CircleProgressBar, so a view with this ID of another type fails the
   * assignment with ClassCastException.
   */
  @NonNull
  public final CircleProgressBar progressBar;

  public ViewVirusScanSmallBinding(@NonNull FrameLayout rootView, @NonNull BoldTextView countTv,
      @NonNull View dangerView, @NonNull View headthView, @NonNull View iconView,
      @NonNull CircleProgressBar progressBar) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.dangerView = dangerView;
    this.headthView = headthView;
    this.iconView = iconView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVirusScanSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVirusScanSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null. The root is added to it before any child
    // lookup, so a later failure leaves it attached.
    View root = inflater.inflate(R.layout.view_virus_scan_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVirusScanSmallBinding bind(@NonNull View rootView) {
    int id;
    // The IDs are checked in order countTv, dangerView, headthView, iconView, progressBar. If
    // dangerView and progressBar are both missing, dangerView is reported.
    missingId: {
      id = R.id.countTv;
      BoldTextView countTv = rootView.findViewById(id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.dangerView;
      View dangerView = rootView.findViewById(id);
      if (dangerView == null) {
        break missingId;
      }

      id = R.id.headthView;
      View headthView = rootView.findViewById(id);
      if (headthView == null) {
        break missingId;
      }

      id = R.id.iconView;
      View iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircleProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast only here, after all five lookups pass. A root that is not a FrameLayout
      // then throws ClassCastException.
      return new ViewVirusScanSmallBinding((FrameLayout) rootView, countTv, dangerView, headthView,
          iconView, progressBar);
    }
    // id holds the ID of the lookup that returned null, turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
