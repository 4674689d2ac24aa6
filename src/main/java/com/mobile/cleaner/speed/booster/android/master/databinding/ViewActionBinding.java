/*
 * Binds the view_action layout, whose root is a ConstraintLayout, to four typed fields, including
 * a RippleView and a BoldTextView. inflate builds the tree from the layout resource and hands it
 * to bind. bind finds actionBtn, rippleView, shadowView and textView in that order and throws on
 * the first one missing. actionBtn and shadowView are typed only as View, so callers need a cast
 * to use any subtype-specific methods on them.
 */
package com.mobile.cleaner.speed.booster.android.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.cleaner.speed.booster.android.master.R;
import com.mobile.cleaner.speed.booster.android.master.widget.BoldTextView;
import com.mobile.cleaner.speed.booster.android.master.widget.ripple.RippleView;

public final class ViewActionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as plain View, so findViewById accepts whatever widget the layout places under this
   * ID.
   */
  @NonNull
  public final View actionBtn;

  @NonNull
  public final RippleView rippleView;

  @NonNull
  public final View shadowView;

  @NonNull
  public final BoldTextView textView;

  public ViewActionBinding(@NonNull ConstraintLayout rootView, @NonNull View actionBtn,
      @NonNull RippleView rippleView, @NonNull View shadowView, @NonNull BoldTextView textView) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.rippleView = rippleView;
    this.shadowView = shadowView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional addView, so if bind fails the root is already attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ViewActionBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.actionBtn;
      View actionBtn = rootView.findViewById(id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.rippleView;
      RippleView rippleView = rootView.findViewById(id);
      if (rippleView == null) {
        break missingId;
      }

      id = R.id.shadowView;
      View shadowView = rootView.findViewById(id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.textView;
      // The assignment makes BoldTextView the type argument of findViewById, so a view of another
      // class with this ID fails with a ClassCastException here instead of returning null.
      BoldTextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      return new ViewActionBinding((ConstraintLayout) rootView, actionBtn, rippleView, shadowView,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
