/*
 * Binds a layout whose only required child is a title view under a ConstraintLayout root; inflate
 * loads the resource and bind checks for that one view, throwing with its resource name if it is
 * absent.
 */
package com.mobile.cleaner.speed.booster.android.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.cleaner.speed.booster.android.master.R;
import com.mobile.cleaner.speed.booster.android.master.widget.SmallTitleView;

public final class ActivityWidgetTipsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SmallTitleView titleView;

  public ActivityWidgetTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmallTitleView titleView) {
    this.rootView = rootView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWidgetTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWidgetTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; attaching, when requested, happens below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_widget_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWidgetTipsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // With a single lookup, the only way out of this block early is a missing titleView, so that
    // is the only id the error can name.
    missingId: {
      id = R.id.titleView;
      SmallTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // Casts the root, which fails with ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new ActivityWidgetTipsBinding((ConstraintLayout) rootView, titleView);
    }
    // Reached only when titleView was not found, so the message always ends in ":id/titleView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
