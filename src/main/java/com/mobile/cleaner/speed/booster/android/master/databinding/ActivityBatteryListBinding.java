/*
 * Wraps the views of the activity_battery_list layout in one object, so callers read typed fields
 * instead of calling findViewById. Both inflate overloads create the tree from the layout and pass
 * it to bind, which looks up eight child views in a fixed order and stops at the first missing
 * one. That missing view's ID name goes into a NullPointerException, so a successful bind always
 * yields a binding whose fields are all non-null. The fields are final and are set only by the
 * constructor. getRoot returns the root view, cast to ConstraintLayout.
 */
package com.mobile.cleaner.speed.booster.android.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mobile.cleaner.speed.booster.android.master.R;
import com.mobile.cleaner.speed.booster.android.master.widget.ActionView;
import com.mobile.cleaner.speed.booster.android.master.widget.BigTitleView;
import com.mobile.cleaner.speed.booster.android.master.widget.BoldTextView;
import com.mobile.cleaner.speed.booster.android.master.widget.FastCheckBox;
import com.mobile.cleaner.speed.booster.android.master.widget.ScanProgressView;
import com.mobile.cleaner.speed.booster.android.master.widget.ripple.RippleView;

public final class ActivityBatteryListBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to ConstraintLayout, and the value getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ActionView actionView;

  @NonNull
  public final FastCheckBox allCheckBox;

  @NonNull
  public final RippleView allCheckRoot;

  @NonNull
  public final FrameLayout allRoot;

  @NonNull
  public final BoldTextView appsCountTv;

  @NonNull
  public final RecyclerView listview;

  @NonNull
  public final ScanProgressView scanProgressView;

  @NonNull
  public final BigTitleView titleView;

  public ActivityBatteryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionView actionView, @NonNull FastCheckBox allCheckBox,
      @NonNull RippleView allCheckRoot, @NonNull FrameLayout allRoot,
      @NonNull BoldTextView appsCountTv, @NonNull RecyclerView listview,
      @NonNull ScanProgressView scanProgressView, @NonNull BigTitleView titleView) {
    this.rootView = rootView;
    this.actionView = actionView;
    this.allCheckBox = allCheckBox;
    this.allCheckRoot = allCheckRoot;
    this.allRoot = allRoot;
    this.appsCountTv = appsCountTv;
    this.listview = listview;
    this.scanProgressView = scanProgressView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatteryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatteryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout's own root, which bind needs.
    // With attach true it would return the parent instead. A non-null parent still gives the root
    // matching layout params.
    View root = inflater.inflate(R.layout.activity_battery_list, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced for
    // addView. The view is added only after inflation succeeds and before bind runs, so a bind
    // failure leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatteryListBinding bind(@NonNull View rootView) {
    int id;
    // findViewById searches rootView and all of its descendants. The checks run in field order, so
    // when several views are missing, the one reported is the earliest in this sequence. For
    // example, if both allRoot and listview are absent, id is still R.id.allRoot when the break
    // happens.
    missingId: {
      id = R.id.actionView;
      ActionView actionView = rootView.findViewById(id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.allCheckBox;
      FastCheckBox allCheckBox = rootView.findViewById(id);
      if (allCheckBox == null) {
        break missingId;
      }

      id = R.id.allCheckRoot;
      RippleView allCheckRoot = rootView.findViewById(id);
      if (allCheckRoot == null) {
        break missingId;
      }

      id = R.id.allRoot;
      FrameLayout allRoot = rootView.findViewById(id);
      if (allRoot == null) {
        break missingId;
      }

      id = R.id.appsCountTv;
      BoldTextView appsCountTv = rootView.findViewById(id);
      if (appsCountTv == null) {
        break missingId;
      }

      id = R.id.listview;
      RecyclerView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.scanProgressView;
      ScanProgressView scanProgressView = rootView.findViewById(id);
      if (scanProgressView == null) {
        break missingId;
      }

      id = R.id.titleView;
      BigTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityBatteryListBinding((ConstraintLayout) rootView, actionView, allCheckBox,
          allCheckRoot, allRoot, appsCountTv, listview, scanProgressView, titleView);
    }
    // Reached only through a break. getResourceName resolves the int ID to its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
