/*
 * Binds the item_similar_big layout to a holder with a FastCheckBox and an ImageView under a
 * FrameLayout root. The inflate overloads build the view tree and route it through bind, which
 * finds checkBox and then iconView and throws NullPointerException naming the first one that is
 * absent.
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

public final class ItemSimilarBigBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FastCheckBox checkBox;

  @NonNull
  public final ImageView iconView;

  public ItemSimilarBigBinding(@NonNull FrameLayout rootView, @NonNull FastCheckBox checkBox,
      @NonNull ImageView iconView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.iconView = iconView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimilarBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimilarBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only supplies layout params; attaching is a separate addView
    // call. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_similar_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimilarBigBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break leaves id on the view that was not found.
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

      // Requires the inflated root to be a FrameLayout; any other type throws ClassCastException
      // at this cast.
      return new ItemSimilarBigBinding((FrameLayout) rootView, checkBox, iconView);
    }
    // The resource name of the missing ID is put in the exception message, so a failure names the
    // view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
