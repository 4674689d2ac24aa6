/*
 * Binds the view_done_function layout to typed fields. inflate builds the view tree and hands its
 * root to bind, which looks up each required child by id and passes them, with the root, to the
 * constructor. The root FrameLayout is stored twice, as rootView_ (returned by getRoot) and as
 * rootView, and both refer to the same object. If any child is absent, binding stops with a
 * NullPointerException that names that child's resource id.
 */
package com.mobile.cleaner.speed.booster.android.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mobile.cleaner.speed.booster.android.master.R;
import com.mobile.cleaner.speed.booster.android.master.widget.BoldTextView;
import com.mobile.cleaner.speed.booster.android.master.widget.RegularTextView;
import com.mobile.cleaner.speed.booster.android.master.widget.ripple.RippleView;

public final class ViewDoneFunctionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView_;

  @NonNull
  public final RippleView actionBtn;

  @NonNull
  public final BoldTextView buttonTv;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RegularTextView tipsTv;

  @NonNull
  public final BoldTextView titleTv;

  public ViewDoneFunctionBinding(@NonNull FrameLayout rootView_, @NonNull RippleView actionBtn,
      @NonNull BoldTextView buttonTv, @NonNull ImageView iconView, @NonNull FrameLayout rootView,
      @NonNull RegularTextView tipsTv, @NonNull BoldTextView titleTv) {
    this.rootView_ = rootView_;
    this.actionBtn = actionBtn;
    this.buttonTv = buttonTv;
    this.iconView = iconView;
    this.rootView = rootView;
    this.tipsTv = tipsTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ViewDoneFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root gets no parent-derived layout params and comes
    // back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDoneFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; when attachToParent is true, addView does the
    // attaching, so parent must then be non-null.
    View root = inflater.inflate(R.layout.view_done_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDoneFunctionBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup so that after a break it holds the id that failed. For
    // example, if actionBtn and buttonTv are found but iconView is not, the message names
    // iconView.
    missingId: {
      id = R.id.actionBtn;
      RippleView actionBtn = rootView.findViewById(id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.buttonTv;
      BoldTextView buttonTv = rootView.findViewById(id);
      if (buttonTv == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      // The root itself fills the rootView field, so no lookup is done for it. The cast throws
      // ClassCastException if the layout root is not a FrameLayout.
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

      return new ViewDoneFunctionBinding((FrameLayout) rootView, actionBtn, buttonTv, iconView,
          rootView1, tipsTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
