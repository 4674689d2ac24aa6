/*
 * Binds the fragment_home layout to typed references: a FrameLayout root plus ten child views,
 * among them the action, battery, boost and clean panels, two text views and two ripple buttons.
 * inflate creates the tree and passes its root to bind. bind looks each child up in a fixed order
 * and builds the binding only when all ten are present; otherwise it throws, naming the first
 * missing ID.
 */
package com.mobile.cleaner.speed.booster.android.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mobile.cleaner.speed.booster.android.master.R;
import com.mobile.cleaner.speed.booster.android.master.widget.ActionView;
import com.mobile.cleaner.speed.booster.android.master.widget.BoldTextView;
import com.mobile.cleaner.speed.booster.android.master.widget.HomeCleanView;
import com.mobile.cleaner.speed.booster.android.master.widget.MainFunctionView;
import com.mobile.cleaner.speed.booster.android.master.widget.RegularTextView;
import com.mobile.cleaner.speed.booster.android.master.widget.ripple.RoundRippleView;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ActionView actionView;

  @NonNull
  public final MainFunctionView batteryView;

  @NonNull
  public final MainFunctionView boostview;

  @NonNull
  public final HomeCleanView cleanView;

  @NonNull
  public final RegularTextView memInfo;

  @NonNull
  public final RoundRippleView permissionBtn;

  @NonNull
  public final BoldTextView progressTv;

  @NonNull
  public final FrameLayout statusView;

  @NonNull
  public final TextView tag;

  @NonNull
  public final RoundRippleView widgetBtn;

  public FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull ActionView actionView,
      @NonNull MainFunctionView batteryView, @NonNull MainFunctionView boostview,
      @NonNull HomeCleanView cleanView, @NonNull RegularTextView memInfo,
      @NonNull RoundRippleView permissionBtn, @NonNull BoldTextView progressTv,
      @NonNull FrameLayout statusView, @NonNull TextView tag, @NonNull RoundRippleView widgetBtn) {
    // Stores the references as given, with no lookup or null check. @NonNull is only an
    // annotation, so code calling the constructor directly must supply real views, whereas bind
    // guarantees them.
    this.rootView = rootView;
    this.actionView = actionView;
    this.batteryView = batteryView;
    this.boostview = boostview;
    this.cleanView = cleanView;
    this.memInfo = memInfo;
    this.permissionBtn = permissionBtn;
    this.progressTv = progressTv;
    this.statusView = statusView;
    this.tag = tag;
    this.widgetBtn = widgetBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to derive the root's layout params from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root instead of the parent, which bind needs.
    // Attachment happens separately, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id before searching, and a null result jumps past the return
    // with that ID still set. Lookups run in the listed order, so if memInfo and tag were both
    // absent, the exception would name memInfo.
    missingId: {
      id = R.id.actionView;
      ActionView actionView = rootView.findViewById(id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.batteryView;
      MainFunctionView batteryView = rootView.findViewById(id);
      if (batteryView == null) {
        break missingId;
      }

      id = R.id.boostview;
      MainFunctionView boostview = rootView.findViewById(id);
      if (boostview == null) {
        break missingId;
      }

      id = R.id.cleanView;
      HomeCleanView cleanView = rootView.findViewById(id);
      if (cleanView == null) {
        break missingId;
      }

      id = R.id.memInfo;
      RegularTextView memInfo = rootView.findViewById(id);
      if (memInfo == null) {
        break missingId;
      }

      id = R.id.permissionBtn;
      RoundRippleView permissionBtn = rootView.findViewById(id);
      if (permissionBtn == null) {
        break missingId;
      }

      id = R.id.progressTv;
      BoldTextView progressTv = rootView.findViewById(id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.statusView;
      FrameLayout statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = rootView.findViewById(id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.widgetBtn;
      RoundRippleView widgetBtn = rootView.findViewById(id);
      if (widgetBtn == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout. Any other root type raises
      // ClassCastException even though every child was found.
      return new FragmentHomeBinding((FrameLayout) rootView, actionView, batteryView, boostview,
          cleanView, memInfo, permissionBtn, progressTv, statusView, tag, widgetBtn);
    }
    // getResourceName gives the full name, of the form package:id/entry, for the message. Throwing
    // here means callers never receive a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
