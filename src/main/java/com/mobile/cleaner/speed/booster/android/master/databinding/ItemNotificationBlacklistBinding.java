/*
 * Connects the item_notification_blacklist layout to typed fields. Both inflate overloads inflate
 * the layout without attaching it, add it to a parent if asked, and pass the tree to bind. bind
 * looks up five child views by ID in a fixed order and throws at the first one it cannot find, so
 * an instance built by bind has every field set. getRoot returns the ConstraintLayout at the top
 * of the tree, which is a different object from the RippleView held in rootView.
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
import com.mobile.cleaner.speed.booster.android.master.widget.RegularTextView;
import com.mobile.cleaner.speed.booster.android.master.widget.ripple.RippleView;

public final class ItemNotificationBlacklistBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView_;

  @NonNull
  public final RegularTextView desTv;

  @NonNull
  public final ImageView iconIv;

  /**
   * Holds the child found under the R.id.rootView ID, a RippleView inside the tree, not the
   * top-level layout; that one is rootView_, which getRoot returns.
   */
  @NonNull
  public final RippleView rootView;

  @NonNull
  public final RippleView switchBtn;

  @NonNull
  public final BoldTextView titleTv;

  public ItemNotificationBlacklistBinding(@NonNull ConstraintLayout rootView_,
      @NonNull RegularTextView desTv, @NonNull ImageView iconIv, @NonNull RippleView rootView,
      @NonNull RippleView switchBtn, @NonNull BoldTextView titleTv) {
    this.rootView_ = rootView_;
    this.desTv = desTv;
    this.iconIv = iconIv;
    this.rootView = rootView;
    this.switchBtn = switchBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemNotificationBlacklistBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching leaves the new tree detached, and its root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBlacklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller asks to attach, so the parent still
    // supplies layout params; the attach happens below. When attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_notification_blacklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBlacklistBinding bind(@NonNull View rootView) {
    // Before each lookup, id is set to that view's ID, so after a break it names the view that was
    // missing; e.g. if desTv is found but iconIv is not, the exception names iconIv.
    int id;
    missingId: {
      id = R.id.desTv;
      RegularTextView desTv = rootView.findViewById(R.id.desTv);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.iconIv;
      ImageView iconIv = rootView.findViewById(R.id.iconIv);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.rootView;
      RippleView rootLayout = rootView.findViewById(R.id.rootView);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.switchBtn;
      RippleView switchBtn = rootView.findViewById(R.id.switchBtn);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      BoldTextView titleTv = rootView.findViewById(R.id.titleTv);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemNotificationBlacklistBinding((ConstraintLayout) rootView, desTv, iconIv,
          rootLayout, switchBtn, titleTv);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the exception text
    // says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
