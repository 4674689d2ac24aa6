/*
 * Binds the views of the item_file layout to typed fields, so callers reach the check box, icon,
 * name and size views without repeated lookups. Both inflate methods inflate the layout and then
 * pass the result to bind; a caller can also pass an already inflated view to bind directly. bind
 * looks up each required child in order and throws at the first one that is missing. getRoot
 * returns the outer ConstraintLayout, while the field named rootView holds a separate RippleView
 * child.
 */
package com.mobile.cleaner.speed.booster.android.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.cleaner.speed.booster.android.master.R;
import com.mobile.cleaner.speed.booster.android.master.widget.BoldTextView;
import com.mobile.cleaner.speed.booster.android.master.widget.FastCheckBox;
import com.mobile.cleaner.speed.booster.android.master.widget.RegularTextView;
import com.mobile.cleaner.speed.booster.android.master.widget.ripple.RippleView;

public final class ItemFileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView_;

  @NonNull
  public final FastCheckBox checkBox;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final BoldTextView nameTv;

  /**
   * Child view carrying the id rootView, found by lookup; it is not the same object as rootView_.
   */
  @NonNull
  public final RippleView rootView;

  @NonNull
  public final RegularTextView sizeTv;

  public ItemFileBinding(@NonNull ConstraintLayout rootView, @NonNull FastCheckBox checkBox,
      @NonNull ImageView iconIv, @NonNull BoldTextView nameTv, @NonNull RippleView rootView2,
      @NonNull RegularTextView sizeTv) {
    this.rootView_ = rootView;
    this.checkBox = checkBox;
    this.iconIv = iconIv;
    this.nameTv = nameTv;
    this.rootView = rootView2;
    this.sizeTv = sizeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit it, and false stops it from
    // attaching the view here; attaching happens just below only on request, so a true flag needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Each step sets id before calling findViewById, so a break leaves id naming the missing view;
    // for example, a null nameTv leaves id equal to R.id.nameTv.
    missingId: {
      id = R.id.checkBox;
      FastCheckBox checkBox = (FastCheckBox) rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.iconIv;
      ImageView iconIv = (ImageView) rootView.findViewById(id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      BoldTextView nameTv = (BoldTextView) rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.rootView;
      RippleView rootView2 = (RippleView) rootView.findViewById(id);
      if (rootView2 == null) {
        break missingId;
      }

      id = R.id.sizeTv;
      RegularTextView sizeTv = (RegularTextView) rootView.findViewById(id);
      if (sizeTv == null) {
        break missingId;
      }

      // The cast assumes the layout's outermost element is a ConstraintLayout; any other root type
      // fails here with a ClassCastException.
      return new ItemFileBinding((ConstraintLayout) rootView, checkBox, iconIv, nameTv, rootView2,
          sizeTv);
    }
    // Reached only through a break; getResourceName turns the int id into a readable name of the
    // form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
