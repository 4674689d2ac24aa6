/*
 * Binds the item_large_image layout: a check box, an icon ImageView, a mask view and a size label
 * inside a FrameLayout root. The inflate overloads inflate the layout and then call bind. bind
 * finds the four children by id in order and throws naming the first one that is missing. It
 * stores the root in both rootView_ and rootView.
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

public final class ItemLargeImageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView_;

  @NonNull
  public final FastCheckBox checkBox;

  @NonNull
  public final ImageView iconView;

  /**
   * Plain View, so bind accepts any view type that carries the mask id, with no cast.
   */
  @NonNull
  public final View mask;

  /**
   * The same FrameLayout as rootView_; bind does not search for it by id.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RegularTextView sizeTv;

  public ItemLargeImageBinding(@NonNull FrameLayout rootView, @NonNull FastCheckBox checkBox,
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
  public static ItemLargeImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLargeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attaching happens below, and only when
    // requested with a non-null parent.
    View root = inflater.inflate(R.layout.item_large_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLargeImageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // The order is checkBox, iconView, mask, sizeTv; id is reassigned before each lookup, so a
    // break leaves it naming the view that was not found.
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

      // The root itself is reused, so there is no null check and no id update here.
      FrameLayout rootView2 = (FrameLayout) rootView;

      id = R.id.sizeTv;
      RegularTextView sizeTv = (RegularTextView) rootView.findViewById(id);
      if (sizeTv == null) {
        break missingId;
      }

      // The cast root is passed twice, once for each root field, so the two fields are the same
      // object.
      return new ItemLargeImageBinding((FrameLayout) rootView, checkBox, iconView, mask, rootView2,
          sizeTv);
    }
    // id holds the first failed lookup, which getResourceName turns into a readable entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
