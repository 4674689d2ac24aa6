/*
 * Binds R.layout.view_title_small: back and right ripple buttons around a bold title. inflate
 * creates the tree and bind looks up the three children in order. bind throws a
 * NullPointerException naming the first missing one, or builds the binding when all are found. As
 * in the larger title binding, rootView_ and rootView both hold the root FrameLayout.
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
import com.mobile.cleaner.speed.booster.android.master.widget.ripple.RoundRippleView;

public final class ViewTitleSmallBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView_;

  @NonNull
  public final RoundRippleView backView;

  @NonNull
  public final RoundRippleView rightView;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BoldTextView titleTv;

  public ViewTitleSmallBinding(@NonNull FrameLayout rootView_, @NonNull RoundRippleView backView,
      @NonNull RoundRippleView rightView, @NonNull FrameLayout rootView,
      @NonNull BoldTextView titleTv) {
    this.rootView_ = rootView_;
    this.backView = backView;
    this.rightView = rightView;
    this.rootView = rootView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ViewTitleSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitleSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. With attachToParent true, parent must be non-null, and
    // the root is added to it before bind checks the children.
    View root = inflater.inflate(R.layout.view_title_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTitleSmallBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run backView, rightView, titleTv, and the first miss decides the ID reported in the
    // exception.
    missingId: {
      id = R.id.backView;
      RoundRippleView backView = rootView.findViewById(id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.rightView;
      RoundRippleView rightView = rootView.findViewById(id);
      if (rightView == null) {
        break missingId;
      }

      // This cast precedes the titleTv lookup. A non-FrameLayout root throws ClassCastException
      // here rather than the missing-ID error.
      FrameLayout rootView1 = (FrameLayout) rootView;

      id = R.id.titleTv;
      BoldTextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new ViewTitleSmallBinding((FrameLayout) rootView, backView, rightView, rootView1,
          titleTv);
    }
    // Converts the int ID to its resource name so the message is readable, for example one ending
    // in id/titleTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
