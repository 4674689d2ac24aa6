/*
 * Wraps the control-center layout and holds references to its root ConstraintLayout and eight
 * children: three SwitchViews, two BoldTextViews, a FrameLayout, a SmallTitleView and a
 * RippleView. The inflate overloads build the tree and hand it to bind. bind looks up every child,
 * and it either returns a complete instance or throws, so no partly filled binding is ever built.
 * The fields are final and set once in the constructor.
 */
package com.mobile.cleaner.speed.booster.android.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.cleaner.speed.booster.android.master.R;
import com.mobile.cleaner.speed.booster.android.master.widget.BoldTextView;
import com.mobile.cleaner.speed.booster.android.master.widget.SmallTitleView;
import com.mobile.cleaner.speed.booster.android.master.widget.SwitchView;
import com.mobile.cleaner.speed.booster.android.master.widget.ripple.RippleView;

public final class ActivityControlCenterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SwitchView batterySwitch;

  @NonNull
  public final SwitchView boostSwitch;

  @NonNull
  public final SwitchView junkSwitch;

  @NonNull
  public final BoldTextView tempC;

  @NonNull
  public final BoldTextView tempF;

  @NonNull
  public final FrameLayout tempRoot;

  @NonNull
  public final SmallTitleView titleView;

  @NonNull
  public final RippleView whiteListRoot;

  public ActivityControlCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchView batterySwitch, @NonNull SwitchView boostSwitch,
      @NonNull SwitchView junkSwitch, @NonNull BoldTextView tempC, @NonNull BoldTextView tempF,
      @NonNull FrameLayout tempRoot, @NonNull SmallTitleView titleView,
      @NonNull RippleView whiteListRoot) {
    this.rootView = rootView;
    this.batterySwitch = batterySwitch;
    this.boostSwitch = boostSwitch;
    this.junkSwitch = junkSwitch;
    this.tempC = tempC;
    this.tempF = tempF;
    this.tempRoot = tempRoot;
    this.titleView = titleView;
    this.whiteListRoot = whiteListRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityControlCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout_ attributes on the layout root are ignored and the view is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityControlCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to produce matching layout params; adding the view is left to the
    // explicit addView call, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_control_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityControlCenterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order from batterySwitch to whiteListRoot, and the first null ends
    // the search, so views after it are never looked up. The id variable keeps the failing id for
    // the message below.
    missingId: {
      id = R.id.batterySwitch;
      // findViewById searches the whole subtree under rootView. A view that has the right id but a
      // different class throws ClassCastException here instead of the NullPointerException below.
      SwitchView batterySwitch = (SwitchView) rootView.findViewById(id);
      if (batterySwitch == null) {
        break missingId;
      }

      id = R.id.boostSwitch;
      SwitchView boostSwitch = (SwitchView) rootView.findViewById(id);
      if (boostSwitch == null) {
        break missingId;
      }

      id = R.id.junkSwitch;
      SwitchView junkSwitch = (SwitchView) rootView.findViewById(id);
      if (junkSwitch == null) {
        break missingId;
      }

      id = R.id.tempC;
      BoldTextView tempC = (BoldTextView) rootView.findViewById(id);
      if (tempC == null) {
        break missingId;
      }

      id = R.id.tempF;
      BoldTextView tempF = (BoldTextView) rootView.findViewById(id);
      if (tempF == null) {
        break missingId;
      }

      id = R.id.tempRoot;
      FrameLayout tempRoot = (FrameLayout) rootView.findViewById(id);
      if (tempRoot == null) {
        break missingId;
      }

      id = R.id.titleView;
      SmallTitleView titleView = (SmallTitleView) rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.whiteListRoot;
      RippleView whiteListRoot = (RippleView) rootView.findViewById(id);
      if (whiteListRoot == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws after all eight lookups
      // have already succeeded.
      return new ActivityControlCenterBinding((ConstraintLayout) rootView, batterySwitch,
          boostSwitch, junkSwitch, tempC, tempF, tempRoot, titleView, whiteListRoot);
    }
    // getResourceName returns the full package:type/entry form of the id, so a missing tempF shows
    // up with its id name at the end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
