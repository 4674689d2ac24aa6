/*
 * Binds the view_main_function layout, whose root is a RippleViewGroup, to typed fields for a text
 * view, a FrameLayout container, an icon view and a tips text. inflate creates the tree and hands
 * the root to bind, which finds the four children in order and constructs the binding. Unlike the
 * FrameLayout-rooted bindings here, the root is stored only once, in rootView, and getRoot returns
 * it.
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
import com.mobile.cleaner.speed.booster.android.master.widget.ripple.RippleViewGroup;

public final class ViewMainFunctionBinding implements ViewBinding {
  @NonNull
  public final RippleViewGroup rootView;

  @NonNull
  public final BoldTextView contentTv;

  @NonNull
  public final FrameLayout contentView;

  /**
   * Typed as plain View, so whatever view type carries this id in the layout will bind.
   */
  @NonNull
  public final View iconView;

  @NonNull
  public final RegularTextView tipsTv;

  public ViewMainFunctionBinding(@NonNull RippleViewGroup rootView,
      @NonNull BoldTextView contentTv, @NonNull FrameLayout contentView, @NonNull View iconView,
      @NonNull RegularTextView tipsTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.contentView = contentView;
    this.iconView = iconView;
    this.tipsTv = tipsTv;
  }

  @Override
  @NonNull
  public RippleViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_main_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainFunctionBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so that a break reports exactly which child was missing. For
    // example, a layout lacking tipsTv fails only after the first three lookups succeed, and the
    // message names tipsTv.
    missingId: {
      id = R.id.contentTv;
      BoldTextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.contentView;
      FrameLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.iconView;
      View iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.tipsTv;
      RegularTextView tipsTv = rootView.findViewById(id);
      if (tipsTv == null) {
        break missingId;
      }

      // The cast to RippleViewGroup runs only after all four children are found, so a wrong root
      // type shows up as ClassCastException only for otherwise complete layouts.
      return new ViewMainFunctionBinding((RippleViewGroup) rootView, contentTv, contentView,
          iconView, tipsTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
