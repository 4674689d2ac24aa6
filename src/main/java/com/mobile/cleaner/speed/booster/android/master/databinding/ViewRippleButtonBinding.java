/*
 * Binds the view_ripple_button layout, which has no required children: the RippleViewGroup root is
 * stored both as rootView (returned by getRoot) and as rippleGroup. inflate creates the tree and
 * passes its root to bind, which only checks for null and casts.
 */
package com.mobile.cleaner.speed.booster.android.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mobile.cleaner.speed.booster.android.master.R;
import com.mobile.cleaner.speed.booster.android.master.widget.ripple.RippleViewGroup;

public final class ViewRippleButtonBinding implements ViewBinding {
  @NonNull
  public final RippleViewGroup rootView;

  @NonNull
  public final RippleViewGroup rippleGroup;

  public ViewRippleButtonBinding(@NonNull RippleViewGroup rootView,
      @NonNull RippleViewGroup rippleGroup) {
    this.rootView = rootView;
    this.rippleGroup = rippleGroup;
  }

  @Override
  @NonNull
  public RippleViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRippleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRippleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView, not by the inflater, so a true value needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_ripple_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRippleButtonBinding bind(@NonNull View rootView) {
    // This explicit check makes a null root fail with a NullPointerException whose message is
    // rootView, before the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields receive this same cast object; a root of another type throws ClassCastException.
    RippleViewGroup rippleGroup = (RippleViewGroup) rootView;

    return new ViewRippleButtonBinding((RippleViewGroup) rootView, rippleGroup);
  }
}
