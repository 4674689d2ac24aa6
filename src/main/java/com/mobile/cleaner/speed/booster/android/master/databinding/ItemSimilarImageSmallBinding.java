/*
 * Binds the item_similar_image_small layout to a holder with a FastCheckBox, an ImageView and the
 * FrameLayout root. The inflate overloads inflate the layout, add it to a parent if asked, and
 * pass it to bind. bind looks up checkBox and then iconView and throws NullPointerException naming
 * the first one absent. rootView_ and rootView are filled from the same root object, so getRoot
 * and the rootView field return the same view.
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

public final class ItemSimilarImageSmallBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView_;

  @NonNull
  public final FastCheckBox checkBox;

  @NonNull
  public final ImageView iconView;

  /**
   * Filled in bind by casting the root itself, so it is the same view as rootView_, and no ID
   * lookup can make it missing.
   */
  @NonNull
  public final FrameLayout rootView;

  public ItemSimilarImageSmallBinding(@NonNull FrameLayout rootView_,
      @NonNull FastCheckBox checkBox, @NonNull ImageView iconView,
      @NonNull FrameLayout rootView) {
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
  public static ItemSimilarImageSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimilarImageSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached with parent used only for layout params; the addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_similar_image_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimilarImageSmallBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup being tried; after a break it identifies the missing view, e.g.
    // iconView when checkBox was found but iconView was not.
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

      // Requires the root to be a FrameLayout; any other root throws ClassCastException here.
      FrameLayout rootLayout = (FrameLayout) rootView;

      return new ItemSimilarImageSmallBinding((FrameLayout) rootView, checkBox, iconView,
          rootLayout);
    }
    // The numeric ID is turned into its resource name so the exception says which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
