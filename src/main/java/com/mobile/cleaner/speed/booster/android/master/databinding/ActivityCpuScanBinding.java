/*
 * Holds the CPU-scan layout's root ConstraintLayout along with two BoldTextViews, a CpuScanView
 * and a SmallTitleView. Both inflate overloads inflate the layout resource and then call bind.
 * bind finds each child by id and either returns a full binding or throws NullPointerException
 * naming the first view it could not find.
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
import com.mobile.cleaner.speed.booster.android.master.widget.CpuScanView;
import com.mobile.cleaner.speed.booster.android.master.widget.SmallTitleView;

public final class ActivityCpuScanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BoldTextView percentView;

  @NonNull
  public final BoldTextView progressTv;

  @NonNull
  public final CpuScanView scanView;

  @NonNull
  public final SmallTitleView titleView;

  /**
   * The arguments are stored as they are, with no runtime null checks despite the annotations.
   */
  public ActivityCpuScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoldTextView percentView, @NonNull BoldTextView progressTv,
      @NonNull CpuScanView scanView, @NonNull SmallTitleView titleView) {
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
  public static ActivityCpuScanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are ignored and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCpuScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done by addView below. Passing
    // true with a null parent fails in that call.
    View root = inflater.inflate(R.layout.activity_cpu_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCpuScanBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the error path, and id keeps the one that failed: if scanView
    // is missing, the first two lookups succeed and the message names scanView.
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
      // The cast throws ClassCastException when the id is found on a view that is not a
      // CpuScanView.
      CpuScanView scanView = (CpuScanView) rootView.findViewById(id);
      if (scanView == null) {
        break missingId;
      }

      id = R.id.titleView;
      SmallTitleView titleView = (SmallTitleView) rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // Casting rootView requires the layout root to be a ConstraintLayout.
      return new ActivityCpuScanBinding((ConstraintLayout) rootView, percentView, progressTv,
          scanView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
