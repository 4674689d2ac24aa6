/*
 * Exposes the dialog_top_bottom layout as a FrameLayout root and five children held in final
 * fields. The fields are the same as in the left-right dialog binding, plus titleIcon, which is
 * bound only as a plain View. Both inflate overloads inflate the layout and call bind, and bind
 * can also be used on a view that is already inflated. bind resolves cancelBtn, tipsTv, titleIcon,
 * titleTv and verifyBtn in that order and throws at the first one missing.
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

public final class DialogTopBottomBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BoldTextView cancelBtn;

  @NonNull
  public final RegularTextView tipsTv;

  @NonNull
  public final View titleIcon;

  @NonNull
  public final BoldTextView titleTv;

  @NonNull
  public final BoldTextView verifyBtn;

  /**
   * Stores each argument without checks; non-null fields are only guaranteed when the instance
   * comes from bind.
   */
  public DialogTopBottomBinding(@NonNull FrameLayout rootView, @NonNull BoldTextView cancelBtn,
      @NonNull RegularTextView tipsTv, @NonNull View titleIcon, @NonNull BoldTextView titleTv,
      @NonNull BoldTextView verifyBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.tipsTv = tipsTv;
    this.titleIcon = titleIcon;
    this.titleTv = titleTv;
    this.verifyBtn = verifyBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTopBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTopBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach, since attaching would make it return the parent rather
    // than the root. The root is added with addView when requested, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_top_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTopBottomBinding bind(@NonNull View rootView) {
    // Tracks which id is being resolved. If the first three views exist but titleTv does not, id
    // holds R.id.titleTv when the block exits.
    int id;
    missingId: {
      id = R.id.cancelBtn;
      BoldTextView cancelBtn = (BoldTextView) rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.tipsTv;
      RegularTextView tipsTv = (RegularTextView) rootView.findViewById(id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.titleIcon;
      // No cast here, so titleIcon can be any view class; the text views below must match their
      // cast types or a ClassCastException is thrown.
      View titleIcon = rootView.findViewById(id);
      if (titleIcon == null) {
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

      return new DialogTopBottomBinding((FrameLayout) rootView, cancelBtn, tipsTv, titleIcon,
          titleTv, verifyBtn);
    }
    // Reached only after a lookup returns null; the resource name is used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
