/*
 * Gives typed access to the title bar from R.layout.view_title: two ripple buttons, an icon, a
 * tips line, and title, total and total-unit text. bind checks seven child IDs in sequence and
 * builds the binding only when every one is present; the first absent ID is named in a
 * NullPointerException. The one-argument inflate delegates with a null parent and no attach. The
 * three-argument form attaches the root itself after inflation, and only when asked. rootView_ and
 * rootView refer to the same FrameLayout.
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
import com.mobile.cleaner.speed.booster.android.master.widget.RegularTextView;
import com.mobile.cleaner.speed.booster.android.master.widget.ripple.RoundRippleView;

public final class ViewTitleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView_;

  @NonNull
  public final RoundRippleView backView;

  @NonNull
  public final View iconView;

  @NonNull
  public final RoundRippleView rightView;

  @NonNull
  public final FrameLayout rootView;

  /**
   * RegularTextView, whereas the title and both total views are BoldTextView.
   */
  @NonNull
  public final RegularTextView tipsTv;

  @NonNull
  public final BoldTextView titleTv;

  /**
   * Separate from totalUnitTv, so each text must be set on its own.
   */
  @NonNull
  public final BoldTextView totalTv;

  @NonNull
  public final BoldTextView totalUnitTv;

  public ViewTitleBinding(@NonNull FrameLayout rootView_, @NonNull RoundRippleView backView,
      @NonNull View iconView, @NonNull RoundRippleView rightView, @NonNull FrameLayout rootView,
      @NonNull RegularTextView tipsTv, @NonNull BoldTextView titleTv,
      @NonNull BoldTextView totalTv, @NonNull BoldTextView totalUnitTv) {
    this.rootView_ = rootView_;
    this.backView = backView;
    this.iconView = iconView;
    this.rightView = rightView;
    this.rootView = rootView;
    this.tipsTv = tipsTv;
    this.titleTv = titleTv;
    this.totalTv = totalTv;
    this.totalUnitTv = totalUnitTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ViewTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so addView below is the only place the root joins parent, which
    // must then be non-null.
    View root = inflater.inflate(R.layout.view_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTitleBinding bind(@NonNull View rootView) {
    int id;
    // The IDs are checked in order backView, iconView, rightView, tipsTv, titleTv, totalTv,
    // totalUnitTv. If both tipsTv and totalTv are missing, only tipsTv is reported.
    missingId: {
      id = R.id.backView;
      RoundRippleView backView = rootView.findViewById(id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.iconView;
      View iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.rightView;
      RoundRippleView rightView = rootView.findViewById(id);
      if (rightView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, before the four remaining
      // text lookups.
      FrameLayout rootView1 = (FrameLayout) rootView;

      id = R.id.tipsTv;
      RegularTextView tipsTv = rootView.findViewById(id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      BoldTextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.totalTv;
      BoldTextView totalTv = rootView.findViewById(id);
      if (totalTv == null) {
        break missingId;
      }

      id = R.id.totalUnitTv;
      BoldTextView totalUnitTv = rootView.findViewById(id);
      if (totalUnitTv == null) {
        break missingId;
      }

      return new ViewTitleBinding((FrameLayout) rootView, backView, iconView, rightView, rootView1,
          tipsTv, titleTv, totalTv, totalUnitTv);
    }
    // Reached only by a break, with id still holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
