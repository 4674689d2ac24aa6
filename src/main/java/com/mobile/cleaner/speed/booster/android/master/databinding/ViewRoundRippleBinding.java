/*
 * Binds the view_round_ripple layout: a FrameLayout root and one child found under the id view.
 * inflate creates the tree and passes its root to bind. bind looks up that child and casts the
 * root. If the child is absent it throws a NullPointerException naming the id.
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

public final class ViewRoundRippleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View view;

  public ViewRoundRippleBinding(@NonNull FrameLayout rootView, @NonNull View view) {
    this.rootView = rootView;
    this.view = view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoundRippleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoundRippleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is attached by addView, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_round_ripple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoundRippleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is recorded before the lookup so that the exception below can name it if the child
      // is missing.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root cast is reached only after the child is found, and throws ClassCastException if
      // the root is not a FrameLayout.
      return new ViewRoundRippleBinding((FrameLayout) rootView, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
