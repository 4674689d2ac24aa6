/*
 * Binds the item_similar_image_big layout to a holder with a FastCheckBox, an ImageView and the
 * FrameLayout root. The inflate overloads inflate the layout, add it to a parent if asked, and
 * call bind. bind looks up checkBox, then iconView, and throws NullPointerException naming the
 * first one missing. The root is stored twice, as rootView_ and as rootView, and both fields hold
 * the same object.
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

public final class ItemSimilarImageBigBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView_;

  @NonNull
  public final FastCheckBox checkBox;

  @NonNull
  public final ImageView iconView;

  /**
   * The same object as rootView_. bind fills it by casting the root rather than by looking up an
   * ID, so its lookup cannot fail.
   */
  @NonNull
  public final FrameLayout rootView;

  public ItemSimilarImageBigBinding(@NonNull FrameLayout rootView_, @NonNull FastCheckBox checkBox,
      @NonNull ImageView iconView, @NonNull FrameLayout rootView) {
    this.rootView_ = rootView_;
    this.checkBox = checkBox;
    this.iconView = iconView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemSimilarImageBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimilarImageBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached to here; when attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_similar_image_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimilarImageBigBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so that a break reports the view whose lookup returned
    // null.
    int id;
    missingId: {
      id = R.id.checkBox;
      FastCheckBox checkBox = rootView.findViewById(R.id.checkBox);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = rootView.findViewById(R.id.iconView);
      if (iconView == null) {
        break missingId;
      }

      // Casting the root itself gives the value for the rootView field. A root that is not a
      // FrameLayout throws ClassCastException here, before the constructor call.
      FrameLayout rootLayout = (FrameLayout) rootView;

      return new ItemSimilarImageBigBinding((FrameLayout) rootView, checkBox, iconView, rootLayout);
    }
    // Maps the failed ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
