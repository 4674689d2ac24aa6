/*
 * Binds the dialog_widget layout to typed references: a FrameLayout root, the closeBtn ripple view
 * and the verifyBtn text. Both inflate methods hand the new tree to bind. bind either returns an
 * instance with all three views set or throws, so a caller never holds a binding with a missing
 * view.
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
import com.mobile.cleaner.speed.booster.android.master.widget.ripple.RoundRippleView;

public final class DialogWidgetBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RoundRippleView closeBtn;

  @NonNull
  public final BoldTextView verifyBtn;

  public DialogWidgetBinding(@NonNull FrameLayout rootView, @NonNull RoundRippleView closeBtn,
      @NonNull BoldTextView verifyBtn) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.verifyBtn = verifyBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that LayoutInflater returns the inflated root rather than
    // the parent. The parent still supplies layout params, and the root is added by hand below. A
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWidgetBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this labeled block leaves the missing
    // view's ID for the error message. If closeBtn is found but verifyBtn is absent, the message
    // names verifyBtn.
    missingId: {
      id = R.id.closeBtn;
      RoundRippleView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.verifyBtn;
      BoldTextView verifyBtn = rootView.findViewById(id);
      if (verifyBtn == null) {
        break missingId;
      }

      return new DialogWidgetBinding((FrameLayout) rootView, closeBtn, verifyBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
