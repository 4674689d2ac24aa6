/*
 * Holds typed references to the views of the R.layout.view_similar_row layout, so callers can
 * reach them without repeated lookups. Both inflate overloads build the view tree and pass it to
 * bind. bind finds each required child by ID in a fixed order, and either builds the binding or
 * throws when a child is absent. The root LinearLayout is stored twice, as rootView_ and rootView,
 * and both fields refer to the same object.
 */
package com.mobile.cleaner.speed.booster.android.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mobile.cleaner.speed.booster.android.master.R;
import com.mobile.cleaner.speed.booster.android.master.widget.BoldTextView;
import com.mobile.cleaner.speed.booster.android.master.widget.FastCheckBox;
import com.mobile.cleaner.speed.booster.android.master.widget.ripple.RippleView;

public final class ViewSimilarRowBinding implements ViewBinding {
  /**
   * getRoot returns this field, and it holds the same reference as rootView.
   */
  @NonNull
  public final LinearLayout rootView_;

  @NonNull
  public final FastCheckBox allCheckBox;

  @NonNull
  public final RippleView allCheckRoot;

  @NonNull
  public final FrameLayout allRoot;

  @NonNull
  public final BoldTextView fileSizeTv;

  @NonNull
  public final BoldTextView imageCountTv;

  /**
   * This is the root view cast to LinearLayout in bind, not a separate child, so it is the same
   * object as rootView_.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView sublistView;

  public ViewSimilarRowBinding(@NonNull LinearLayout rootView_, @NonNull FastCheckBox allCheckBox,
      @NonNull RippleView allCheckRoot, @NonNull FrameLayout allRoot,
      @NonNull BoldTextView fileSizeTv, @NonNull BoldTextView imageCountTv,
      @NonNull LinearLayout rootView, @NonNull RecyclerView sublistView) {
    this.rootView_ = rootView_;
    this.allCheckBox = allCheckBox;
    this.allCheckRoot = allCheckRoot;
    this.allRoot = allRoot;
    this.fileSizeTv = fileSizeTv;
    this.imageCountTv = imageCountTv;
    this.rootView = rootView;
    this.sublistView = sublistView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ViewSimilarRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's own layout_* attributes get no parent to build layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSimilarRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, and the parent only supplies layout params. When
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_similar_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing child throws after the root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ViewSimilarRowBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so when a lookup breaks out, id names the view that was not
    // found.
    int id;
    // Any failed lookup breaks to the throw below. Reaching the return means all six required
    // children were found.
    missingId: {
      id = R.id.allCheckBox;
      FastCheckBox allCheckBox = rootView.findViewById(id);
      if (allCheckBox == null) {
        break missingId;
      }

      id = R.id.allCheckRoot;
      RippleView allCheckRoot = rootView.findViewById(id);
      if (allCheckRoot == null) {
        break missingId;
      }

      id = R.id.allRoot;
      FrameLayout allRoot = rootView.findViewById(id);
      if (allRoot == null) {
        break missingId;
      }

      id = R.id.fileSizeTv;
      BoldTextView fileSizeTv = rootView.findViewById(id);
      if (fileSizeTv == null) {
        break missingId;
      }

      id = R.id.imageCountTv;
      BoldTextView imageCountTv = rootView.findViewById(id);
      if (imageCountTv == null) {
        break missingId;
      }

      // This cast runs before the sublistView lookup. A root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-ID error.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.sublistView;
      RecyclerView sublistView = rootView.findViewById(id);
      if (sublistView == null) {
        break missingId;
      }

      return new ViewSimilarRowBinding((LinearLayout) rootView, allCheckBox, allCheckRoot, allRoot,
          fileSizeTv, imageCountTv, rootView1, sublistView);
    }
    // getResourceName gives the package:type/entry form. For example, a missing sublistView
    // produces a message ending in id/sublistView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
