/*
 * Binds the image preview layout and exposes its FrameLayout root with typed references to the
 * back and delete buttons, a check box, a progress text view and a ViewPager. Both inflate
 * overloads inflate the layout and pass its root to bind. bind resolves each child by ID and
 * either builds the immutable binding or throws a NullPointerException that names the first
 * missing view.
 */
package com.mobile.cleaner.speed.booster.android.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.mobile.cleaner.speed.booster.android.master.R;
import com.mobile.cleaner.speed.booster.android.master.widget.BoldTextView;
import com.mobile.cleaner.speed.booster.android.master.widget.FastCheckBox;
import com.mobile.cleaner.speed.booster.android.master.widget.ripple.RoundRippleView;

public final class ActivityImagePreviewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RoundRippleView backView;

  @NonNull
  public final FastCheckBox checkBox;

  @NonNull
  public final RoundRippleView deleteView;

  @NonNull
  public final BoldTextView progressTv;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores the five child references and the root without checks, so only instances built by bind
   * are known to be complete.
   */
  public ActivityImagePreviewBinding(@NonNull FrameLayout rootView,
      @NonNull RoundRippleView backView, @NonNull FastCheckBox checkBox,
      @NonNull RoundRippleView deleteView, @NonNull BoldTextView progressTv,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backView = backView;
    this.checkBox = checkBox;
    this.deleteView = deleteView;
    this.progressTv = progressTv;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the inflated root; attaching, when
    // requested, happens below and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagePreviewBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and goes straight to building the error for
    // the current ID.
    missingId: {
      id = R.id.backView;
      RoundRippleView backView = (RoundRippleView) rootView.findViewById(id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.checkBox;
      FastCheckBox checkBox = (FastCheckBox) rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.deleteView;
      RoundRippleView deleteView = (RoundRippleView) rootView.findViewById(id);
      if (deleteView == null) {
        break missingId;
      }

      id = R.id.progressTv;
      BoldTextView progressTv = (BoldTextView) rootView.findViewById(id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Casts the given root to FrameLayout, which throws if bind was given a root of another
      // type.
      return new ActivityImagePreviewBinding((FrameLayout) rootView, backView, checkBox, deleteView,
          progressTv, viewPager);
    }
    // Builds a readable resource name from the last ID looked up, which is the one that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
