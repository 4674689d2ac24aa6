/*
 * Binds the item_whatsapp_audios layout to a holder with a checkbox, a name, a size label, a time
 * label and the FrameLayout root. The inflate overloads inflate the layout, add it to a parent if
 * asked, and pass it to bind. bind looks up checkBox, nameTv, sizeTv and timeTv in that order, and
 * it throws NullPointerException naming the first one absent. rootView_ and rootView are both set
 * to the root itself, so they refer to the same view.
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
import com.mobile.cleaner.speed.booster.android.master.widget.FastCheckBox;
import com.mobile.cleaner.speed.booster.android.master.widget.RegularTextView;

public final class ItemWhatsappAudiosBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView_;

  @NonNull
  public final FastCheckBox checkBox;

  @NonNull
  public final BoldTextView nameTv;

  /**
   * Set in bind from a cast of the root itself, not from an ID lookup, so it is the same object as
   * rootView_ and cannot be reported missing.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RegularTextView sizeTv;

  @NonNull
  public final RegularTextView timeTv;

  public ItemWhatsappAudiosBinding(@NonNull FrameLayout rootView_,
      @NonNull FastCheckBox checkBox, @NonNull BoldTextView nameTv,
      @NonNull FrameLayout rootView, @NonNull RegularTextView sizeTv,
      @NonNull RegularTextView timeTv) {
    this.rootView_ = rootView_;
    this.checkBox = checkBox;
    this.nameTv = nameTv;
    this.rootView = rootView;
    this.sizeTv = sizeTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemWhatsappAudiosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWhatsappAudiosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent only supplies layout params. The addView below dereferences
    // parent, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_whatsapp_audios, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWhatsappAudiosBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress; a break leaves it on the missing view's ID, e.g. timeTv when
    // the first three were found.
    int id;
    missingId: {
      id = R.id.checkBox;
      FastCheckBox checkBox = rootView.findViewById(R.id.checkBox);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.nameTv;
      BoldTextView nameTv = rootView.findViewById(R.id.nameTv);
      if (nameTv == null) {
        break missingId;
      }

      // This cast sits between the lookups and does not change id, so a root that is not a
      // FrameLayout throws ClassCastException here, not the missing-view exception.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.sizeTv;
      RegularTextView sizeTv = rootView.findViewById(R.id.sizeTv);
      if (sizeTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      RegularTextView timeTv = rootView.findViewById(R.id.timeTv);
      if (timeTv == null) {
        break missingId;
      }

      // The first argument casts the same root again, so rootView_ and rootLayout end up
      // identical.
      return new ItemWhatsappAudiosBinding((FrameLayout) rootView, checkBox, nameTv, rootLayout,
          sizeTv, timeTv);
    }
    // Turns the failed ID into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
