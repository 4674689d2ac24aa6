/*
 * Binds the R.layout.view_simple_title layout, whose children are backBtn, rightBtn and titleView.
 * inflate builds the tree and bind resolves those children by ID, throwing a NullPointerException
 * that names the first ID it could not find. The FrameLayout root is kept in both rootView_ and
 * rootView, and getRoot returns rootView_.
 */
package com.mobile.cleaner.speed.booster.android.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mobile.cleaner.speed.booster.android.master.R;
import com.mobile.cleaner.speed.booster.android.master.widget.BoldTextView;

public final class ViewSimpleTitleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView_;

  /**
   * Typed as a plain View, so callers get only View methods unless they cast it.
   */
  @NonNull
  public final View backBtn;

  @NonNull
  public final View rightBtn;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BoldTextView titleView;

  public ViewSimpleTitleBinding(@NonNull FrameLayout rootView_, @NonNull View backBtn,
      @NonNull View rightBtn, @NonNull FrameLayout rootView, @NonNull BoldTextView titleView) {
    this.rootView_ = rootView_;
    this.backBtn = backBtn;
    this.rightBtn = rightBtn;
    this.rootView = rootView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ViewSimpleTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSimpleTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.view_simple_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSimpleTitleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order backBtn, rightBtn, titleView, and the first one that misses sets
    // the ID reported below.
    missingId: {
      id = R.id.backBtn;
      View backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.rightBtn;
      View rightBtn = rootView.findViewById(id);
      if (rightBtn == null) {
        break missingId;
      }

      // If the root is not a FrameLayout, this throws ClassCastException before titleView is
      // looked up.
      FrameLayout rootView1 = (FrameLayout) rootView;

      id = R.id.titleView;
      BoldTextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      return new ViewSimpleTitleBinding((FrameLayout) rootView, backBtn, rightBtn, rootView1,
          titleView);
    }
    // The exception message carries the full resource name of the missing ID, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
