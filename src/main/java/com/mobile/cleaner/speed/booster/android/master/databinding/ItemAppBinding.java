/*
 * Binds the item_app layout, whose root is itself the only bound view: one ImageView exposed both
 * as the root and as appIv, with no child lookup.
 */
package com.mobile.cleaner.speed.booster.android.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mobile.cleaner.speed.booster.android.master.R;

public final class ItemAppBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  @NonNull
  public final ImageView appIv;

  public ItemAppBinding(@NonNull ImageView rootView, @NonNull ImageView appIv) {
    this.rootView = rootView;
    this.appIv = appIv;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppBinding bind(@NonNull View rootView) {
    // With no findViewById call, nothing here would dereference a null root, and the casts below
    // accept null. This explicit check therefore keeps a null root from producing a binding with
    // null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // appIv and rootView end up as the same object. A root that is not an ImageView throws
    // ClassCastException here.
    ImageView appIv = (ImageView) rootView;

    return new ItemAppBinding((ImageView) rootView, appIv);
  }
}
