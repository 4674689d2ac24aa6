/*
 * Binds the view_quit layout, a FrameLayout with two BoldTextView buttons, to typed fields.
 * inflate creates the tree and passes its root to bind, which finds cancelBtn and then verifyBtn.
 * A missing button raises a NullPointerException naming its id. The root is kept in both rootView_
 * (returned by getRoot) and rootView.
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

public final class ViewQuitBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView_;

  @NonNull
  public final BoldTextView cancelBtn;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BoldTextView verifyBtn;

  public ViewQuitBinding(@NonNull FrameLayout rootView_, @NonNull BoldTextView cancelBtn,
      @NonNull FrameLayout rootView, @NonNull BoldTextView verifyBtn) {
    this.rootView_ = rootView_;
    this.cancelBtn = cancelBtn;
    this.rootView = rootView;
    this.verifyBtn = verifyBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ViewQuitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQuitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView rather than by the inflater, so a null parent is
    // allowed only when it is false.
    View root = inflater.inflate(R.layout.view_quit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQuitBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the failed lookup: if cancelBtn is missing, verifyBtn is never searched
    // for.
    missingId: {
      id = R.id.cancelBtn;
      BoldTextView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      // The root doubles as the rootView field; the cast throws ClassCastException if the root is
      // not a FrameLayout.
      FrameLayout rootView1 = (FrameLayout) rootView;

      id = R.id.verifyBtn;
      BoldTextView verifyBtn = rootView.findViewById(id);
      if (verifyBtn == null) {
        break missingId;
      }

      return new ViewQuitBinding((FrameLayout) rootView, cancelBtn, rootView1, verifyBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
