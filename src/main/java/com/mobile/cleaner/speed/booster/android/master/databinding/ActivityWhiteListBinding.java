/*
 * Binds a list screen's layout to typed references for its root ConstraintLayout, a LinearLayout
 * panel, a RecyclerView and a title view. inflate loads the layout resource and passes the root to
 * bind, which requires all three child views and throws, naming the missing one, if any lookup
 * fails.
 */
package com.mobile.cleaner.speed.booster.android.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mobile.cleaner.speed.booster.android.master.R;
import com.mobile.cleaner.speed.booster.android.master.widget.SmallTitleView;

public final class ActivityWhiteListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout emptyRoot;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SmallTitleView titleView;

  /**
   * Stores the given views as they are; only instances made by bind are known to hold views from
   * one inflated layout.
   */
  public ActivityWhiteListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout emptyRoot, @NonNull RecyclerView listView,
      @NonNull SmallTitleView titleView) {
    this.rootView = rootView;
    this.emptyRoot = emptyRoot;
    this.listView = listView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWhiteListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the returned root is detached and carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWhiteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes inflate return the layout root; the optional addView then
    // attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_white_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWhiteListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Checks run emptyRoot, listView, titleView; a failure jumps past the return below with id set
    // to the failing view.
    missingId: {
      id = R.id.emptyRoot;
      LinearLayout emptyRoot = rootView.findViewById(id);
      if (emptyRoot == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.titleView;
      SmallTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new ActivityWhiteListBinding((ConstraintLayout) rootView, emptyRoot, listView,
          titleView);
    }
    // For example, with listView absent the exception message ends in ":id/listView", and
    // titleView is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
