/*
 * Binds the view_screenshots_row layout to typed fields: a LinearLayout root holding a
 * FastCheckBox with its RippleView and FrameLayout containers, two BoldTextViews and a
 * RecyclerView. inflate creates the tree and hands its root to bind, which looks up the six
 * children in a fixed order and then casts the root. The root is stored in both rootView_
 * (returned by getRoot) and rootView, the same object.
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

public final class ViewScreenshotsRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView_;

  @NonNull
  public final FastCheckBox allCheckBox;

  @NonNull
  public final RippleView allCheckRoot;

  @NonNull
  public final FrameLayout allRoot;

  @NonNull
  public final BoldTextView dateTv;

  @NonNull
  public final BoldTextView fileSizeTv;

  @NonNull
  public final RecyclerView listView;

  /**
   * Same LinearLayout as rootView_. bind takes it from a cast of the root, so it needs no id
   * lookup.
   */
  @NonNull
  public final LinearLayout rootView;

  public ViewScreenshotsRowBinding(@NonNull LinearLayout rootView_,
      @NonNull FastCheckBox allCheckBox, @NonNull RippleView allCheckRoot,
      @NonNull FrameLayout allRoot, @NonNull BoldTextView dateTv,
      @NonNull BoldTextView fileSizeTv, @NonNull RecyclerView listView,
      @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.allCheckBox = allCheckBox;
    this.allCheckRoot = allCheckRoot;
    this.allRoot = allRoot;
    this.dateTv = dateTv;
    this.fileSizeTv = fileSizeTv;
    this.listView = listView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ViewScreenshotsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScreenshotsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; attaching happens through addView when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_screenshots_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScreenshotsRowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order allCheckBox, allCheckRoot, allRoot, dateTv, fileSizeTv, listView,
    // and the first null stops the search with id still holding that view's id. For example, if
    // only dateTv and listView are missing, the message names dateTv.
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

      id = R.id.dateTv;
      BoldTextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.fileSizeTv;
      BoldTextView fileSizeTv = rootView.findViewById(id);
      if (fileSizeTv == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      // The cast follows every lookup, so a root that is not a LinearLayout throws
      // ClassCastException only when all six children were found.
      LinearLayout rootView1 = (LinearLayout) rootView;

      return new ViewScreenshotsRowBinding((LinearLayout) rootView, allCheckBox, allCheckRoot,
          allRoot, dateTv, fileSizeTv, listView, rootView1);
    }
    // getResourceName converts the failing id into its full resource name for the message, and
    // throws Resources.NotFoundException for an id that is not a resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
