/*
 * Binds the dialog_left_right layout into a FrameLayout root and four child text views, three
 * BoldTextView and one RegularTextView. Construction goes through bind, either called directly or
 * reached from inflate after the layout is inflated. bind checks the children in the order
 * cancelBtn, tipsTv, titleTv, verifyBtn and gives up at the first one it cannot find. An instance
 * is therefore only ever returned from bind with all fields set.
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

public final class DialogLeftRightBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BoldTextView cancelBtn;

  @NonNull
  public final RegularTextView tipsTv;

  @NonNull
  public final BoldTextView titleTv;

  @NonNull
  public final BoldTextView verifyBtn;

  public DialogLeftRightBinding(@NonNull FrameLayout rootView, @NonNull BoldTextView cancelBtn,
      @NonNull RegularTextView tipsTv, @NonNull BoldTextView titleTv,
      @NonNull BoldTextView verifyBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.tipsTv = tipsTv;
    this.titleTv = titleTv;
    this.verifyBtn = verifyBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLeftRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach; the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLeftRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout root; when attachToParent
    // is true, addView does the attaching and parent must not be null.
    View root = inflater.inflate(R.layout.dialog_left_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLeftRightBinding bind(@NonNull View rootView) {
    // Set before each lookup so the exception names the view that failed. A layout lacking titleTv
    // leaves id at R.id.titleTv after cancelBtn and tipsTv resolve.
    int id;
    missingId: {
      id = R.id.cancelBtn;
      BoldTextView cancelBtn = (BoldTextView) rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.tipsTv;
      // The cast requires the view with this id to be a RegularTextView; a plain TextView would
      // throw ClassCastException.
      RegularTextView tipsTv = (RegularTextView) rootView.findViewById(id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      BoldTextView titleTv = (BoldTextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.verifyBtn;
      BoldTextView verifyBtn = (BoldTextView) rootView.findViewById(id);
      if (verifyBtn == null) {
        break missingId;
      }

      return new DialogLeftRightBinding((FrameLayout) rootView, cancelBtn, tipsTv, titleTv,
          verifyBtn);
    }
    // Only a break reaches this point; the id is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
