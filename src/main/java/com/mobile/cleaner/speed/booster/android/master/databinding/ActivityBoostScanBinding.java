/*
 * Wraps the boost-scan layout: it keeps direct references to the root ConstraintLayout and four
 * child widgets, so callers skip repeated view lookups. Both inflate overloads build the view tree
 * and pass it to bind. bind finds each child by id and builds the instance, and it can also be
 * called alone on a tree inflated elsewhere. Every field is final, so the references never change
 * after construction.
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
import com.mobile.cleaner.speed.booster.android.master.widget.BoldTextView;
import com.mobile.cleaner.speed.booster.android.master.widget.BoostScanView;
import com.mobile.cleaner.speed.booster.android.master.widget.SmallTitleView;

public final class ActivityBoostScanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BoldTextView percentView;

  @NonNull
  public final BoldTextView progressTv;

  @NonNull
  public final BoostScanView scanView;

  @NonNull
  public final SmallTitleView titleView;

  public ActivityBoostScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoldTextView percentView, @NonNull BoldTextView progressTv,
      @NonNull BoostScanView scanView, @NonNull SmallTitleView titleView) {
    this.rootView = rootView;
    this.percentView = percentView;
    this.progressTv = progressTv;
    this.scanView = scanView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBoostScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBoostScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater make layout params that fit the
    // parent's type without adding the view; the view is attached by hand next, and a true flag
    // with a null parent fails at that point.
    View root = inflater.inflate(R.layout.activity_boost_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBoostScanBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup jumps out of the labeled block to the error path below. id always holds
    // the id tried last, so the message names the first missing view: if percentView is found but
    // progressTv is not, the exception names progressTv.
    missingId: {
      id = R.id.percentView;
      BoldTextView percentView = (BoldTextView) rootView.findViewById(id);
      if (percentView == null) {
        break missingId;
      }

      id = R.id.progressTv;
      BoldTextView progressTv = (BoldTextView) rootView.findViewById(id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.scanView;
      BoostScanView scanView = (BoostScanView) rootView.findViewById(id);
      if (scanView == null) {
        break missingId;
      }

      id = R.id.titleView;
      SmallTitleView titleView = (SmallTitleView) rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // Casting the root needs the layout's top element to be a ConstraintLayout; passing a child
      // view of the tree fails here with ClassCastException.
      return new ActivityBoostScanBinding((ConstraintLayout) rootView, percentView, progressTv,
          scanView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
