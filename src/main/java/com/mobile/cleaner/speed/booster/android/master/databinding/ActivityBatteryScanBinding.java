/*
 * Wraps the views of the activity_battery_scan layout in one object, so callers read typed fields
 * instead of searching the tree. Both inflate overloads create the tree and pass it to bind, which
 * finds four child views in a fixed order and throws on the first one missing. The fields are
 * final and are set only by the constructor, and getRoot returns the root view cast to
 * ConstraintLayout.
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
import com.mobile.cleaner.speed.booster.android.master.widget.BatteryScanView;
import com.mobile.cleaner.speed.booster.android.master.widget.BoldTextView;
import com.mobile.cleaner.speed.booster.android.master.widget.SmallTitleView;

public final class ActivityBatteryScanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BoldTextView percentView;

  @NonNull
  public final BoldTextView progressTv;

  @NonNull
  public final BatteryScanView scanView;

  @NonNull
  public final SmallTitleView titleView;

  public ActivityBatteryScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoldTextView percentView, @NonNull BoldTextView progressTv,
      @NonNull BatteryScanView scanView, @NonNull SmallTitleView titleView) {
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
  public static ActivityBatteryScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatteryScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the layout's root, not the parent. When
    // attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_battery_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatteryScanBinding bind(@NonNull View rootView) {
    int id;
    // percentView and progressTv share a type but are looked up by separate IDs. The ID tried last
    // stays in id when a lookup fails, so if progressTv is missing, the message names progressTv
    // even though percentView was found.
    missingId: {
      id = R.id.percentView;
      BoldTextView percentView = rootView.findViewById(id);
      if (percentView == null) {
        break missingId;
      }

      id = R.id.progressTv;
      BoldTextView progressTv = rootView.findViewById(id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.scanView;
      BatteryScanView scanView = rootView.findViewById(id);
      if (scanView == null) {
        break missingId;
      }

      id = R.id.titleView;
      SmallTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityBatteryScanBinding((ConstraintLayout) rootView, percentView, progressTv,
          scanView, titleView);
    }
    // getResourceName gives the readable package:type/entry form of the failing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
