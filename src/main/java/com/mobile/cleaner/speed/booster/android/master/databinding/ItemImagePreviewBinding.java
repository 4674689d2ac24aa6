/*
 * Binds the item_image_preview layout, whose FrameLayout root holds a plain ImageView and a
 * PhotoView. The inflate overloads inflate the layout and call bind. bind looks up both children
 * and returns them with the root, or throws naming the first one it could not find.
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
import com.mobile.cleaner.speed.booster.android.master.widget.photoview.PhotoView;

public final class ItemImagePreviewBinding implements ViewBinding {
  /**
   * The root view itself; unlike the other item bindings, this field is named rootView and there
   * is no separate child under that name.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final PhotoView photoView;

  public ItemImagePreviewBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView,
      @NonNull PhotoView photoView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching to parent happens by hand below rather than inside the inflater, so a null parent
    // is only allowed when attachToParent is false.
    View root = inflater.inflate(R.layout.item_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImagePreviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // imageView is looked up before photoView, so if both are missing, only imageView is reported.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = (ImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.photoView;
      PhotoView photoView = (PhotoView) rootView.findViewById(id);
      if (photoView == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ItemImagePreviewBinding((FrameLayout) rootView, imageView, photoView);
    }
    // Converts the remembered id into its resource name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
