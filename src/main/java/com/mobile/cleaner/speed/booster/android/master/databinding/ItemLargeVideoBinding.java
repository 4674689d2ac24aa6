/*
 * Binds the item_large_video layout: a check box, an icon ImageView, a mask view and a size label
 * inside a FrameLayout root. The inflate overloads inflate the layout and then call bind. bind
 * looks up the four children in order and throws naming the first one that is absent. The root is
 * stored in both rootView_ and rootView, so the two fields hold the same object.
 */
package com.mobile.cleaner.speed.booster.android.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mobile.cleaner.speed.booster.android.master.R;
import com.mobile.cleaner.speed.booster.android.master.widget.FastCheckBox;
import com.mobile.cleaner.speed.booster.android.master.widget.RegularTextView;

public final class ItemLargeVideoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView_;

  @NonNull
  public final FastCheckBox checkBox;

  @NonNull
  public final ImageView iconView;

  /**
   * Plain View with no cast, so any view type carrying the mask id satisfies bind.
   */
  @NonNull
  public final View mask;

  /**
   * Same object as rootView_, taken from the root rather than found by id.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RegularTextView sizeTv;

  public ItemLargeVideoBinding(@NonNull FrameLayout rootView, @NonNull FastCheckBox checkBox,
      @NonNull ImageView iconView, @NonNull View mask, @NonNull FrameLayout rootView2,
      @NonNull RegularTextView sizeTv) {
    this.rootView_ = rootView;
    this.checkBox = checkBox;
    this.iconView = iconView;
    this.mask = mask;
    this.rootView = rootView2;
    this.sizeTv = sizeTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemLargeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLargeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below instead of by the inflater, so a true flag requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_large_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLargeVideoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // The lookups run checkBox, iconView, mask, sizeTv, and each one sets id first so a break
    // reports the right view.
    missingId: {
      id = R.id.checkBox;
      FastCheckBox checkBox = (FastCheckBox) rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = (ImageView) rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.mask;
      View mask = rootView.findViewById(id);
      if (mask == null) {
        break missingId;
      }

      // The root is cast and reused here without a lookup, so it cannot cause a break and leaves
      // id unchanged.
      FrameLayout rootView2 = (FrameLayout) rootView;

      id = R.id.sizeTv;
      RegularTextView sizeTv = (RegularTextView) rootView.findViewById(id);
      if (sizeTv == null) {
        break missingId;
      }

      // Both root arguments are the same view, so getRoot and the rootView field return the same
      // object.
      return new ItemLargeVideoBinding((FrameLayout) rootView, checkBox, iconView, mask, rootView2,
          sizeTv);
    }
    // Reached only after a break; the message names the first child the layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
