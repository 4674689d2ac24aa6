/*
 * Binds the item_notification layout: a check box, a description label, an icon, a RippleView
 * child and a title label inside a ConstraintLayout root. The inflate overloads inflate the layout
 * and call bind; bind can also take a view inflated elsewhere. bind resolves the five children by
 * id in order and throws at the first missing one, naming it. The root in rootView_ and the
 * RippleView child stored as rootView are different views.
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

public final class ItemNotificationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView_;

  @NonNull
  public final FastCheckBox checkBox;

  @NonNull
  public final RegularTextView desTv;

  @NonNull
  public final ImageView iconIv;

  /**
   * RippleView found by the id rootView inside the root; unlike the large-item bindings, it is not
   * the root itself.
   */
  @NonNull
  public final RippleView rootView;

  @NonNull
  public final BoldTextView titleTv;

  public ItemNotificationBinding(@NonNull ConstraintLayout rootView, @NonNull FastCheckBox checkBox,
      @NonNull RegularTextView desTv, @NonNull ImageView iconIv, @NonNull RippleView rootView2,
      @NonNull BoldTextView titleTv) {
    this.rootView_ = rootView;
    this.checkBox = checkBox;
    this.desTv = desTv;
    this.iconIv = iconIv;
    this.rootView = rootView2;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is attached below when asked, and that step
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Each lookup assigns id first, so if, for example, iconIv is missing, the break leaves id
    // equal to R.id.iconIv and later lookups never run.
    missingId: {
      id = R.id.checkBox;
      FastCheckBox checkBox = (FastCheckBox) rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.desTv;
      RegularTextView desTv = (RegularTextView) rootView.findViewById(id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.iconIv;
      ImageView iconIv = (ImageView) rootView.findViewById(id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.rootView;
      RippleView rootView2 = (RippleView) rootView.findViewById(id);
      if (rootView2 == null) {
        break missingId;
      }

      id = R.id.titleTv;
      BoldTextView titleTv = (BoldTextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout at the layout root; any other root type throws a
      // ClassCastException.
      return new ItemNotificationBinding((ConstraintLayout) rootView, checkBox, desTv, iconIv,
          rootView2, titleTv);
    }
    // Converts the id of the first missing child into its resource name so the exception
    // identifies it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
