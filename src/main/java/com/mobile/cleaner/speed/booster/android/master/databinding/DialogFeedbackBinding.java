/*
 * Holds the dialog_feedback layout's FrameLayout root and two of its children, a RoundRippleView
 * and a BoldTextView. Both inflate overloads lead to bind, which resolves the two ids in order and
 * throws on the first missing one. Callers then use getRoot() for the whole layout and the fields
 * for its two controls.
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

public final class DialogFeedbackBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RoundRippleView closeBtn;

  @NonNull
  public final BoldTextView verityBtn;

  public DialogFeedbackBinding(@NonNull FrameLayout rootView, @NonNull RoundRippleView closeBtn,
      @NonNull BoldTextView verityBtn) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.verityBtn = verityBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root. addView then attaches it when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedbackBinding bind(@NonNull View rootView) {
    // Tracks the id being resolved. If closeBtn exists but verityBtn does not, id is
    // R.id.verityBtn when the block is left.
    int id;
    missingId: {
      id = R.id.closeBtn;
      RoundRippleView closeBtn = (RoundRippleView) rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.verityBtn;
      BoldTextView verityBtn = (BoldTextView) rootView.findViewById(id);
      if (verityBtn == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws if bind was given a different kind of view.
      return new DialogFeedbackBinding((FrameLayout) rootView, closeBtn, verityBtn);
    }
    // Only reached after a failed lookup; the resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
