/*
 * Binds the CPU-kill layout: it keeps references to the root ConstraintLayout and five named
 * children, a LinearLayout, a CpuKillView, a FrameLayout, a BoldTextView and a SmallTitleView.
 * inflate creates the view tree from the layout resource, and bind finds each child by id and
 * calls the constructor. Callers use getRoot as the content view and reach the children through
 * the public final fields.
 */
package com.mobile.cleaner.speed.booster.android.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.cleaner.speed.booster.android.master.R;
import com.mobile.cleaner.speed.booster.android.master.widget.BoldTextView;
import com.mobile.cleaner.speed.booster.android.master.widget.CpuKillView;
import com.mobile.cleaner.speed.booster.android.master.widget.SmallTitleView;

public final class ActivityCpuKillBinding implements ViewBinding {
  /**
   * getRoot returns this field, so it is the same object that bind received and cast.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final CpuKillView cleanView;

  @NonNull
  public final FrameLayout snowContainer;

  @NonNull
  public final BoldTextView tempTv;

  @NonNull
  public final SmallTitleView titleView;

  /**
   * The constructor only assigns fields and makes no lookup or null check; bind is the path that
   * guarantees each argument was found.
   */
  public ActivityCpuKillBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomView, @NonNull CpuKillView cleanView,
      @NonNull FrameLayout snowContainer, @NonNull BoldTextView tempTv,
      @NonNull SmallTitleView titleView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.cleanView = cleanView;
    this.snowContainer = snowContainer;
    this.tempTv = tempTv;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCpuKillBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent to resolve against and are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCpuKillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand, so the inflater is always told false. A null parent still
    // works when attaching is off.
    View root = inflater.inflate(R.layout.activity_cpu_kill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCpuKillBinding bind(@NonNull View rootView) {
    int id;
    // The block exits early at the first missing view, in the order bottomView, cleanView,
    // snowContainer, tempTv, titleView. For example, if snowContainer is absent, id stays at
    // R.id.snowContainer and tempTv is never searched.
    missingId: {
      id = R.id.bottomView;
      LinearLayout bottomView = (LinearLayout) rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.cleanView;
      // The explicit cast throws ClassCastException if the view with this id is not a CpuKillView,
      // which is a different failure from a missing view.
      CpuKillView cleanView = (CpuKillView) rootView.findViewById(id);
      if (cleanView == null) {
        break missingId;
      }

      id = R.id.snowContainer;
      FrameLayout snowContainer = (FrameLayout) rootView.findViewById(id);
      if (snowContainer == null) {
        break missingId;
      }

      id = R.id.tempTv;
      BoldTextView tempTv = (BoldTextView) rootView.findViewById(id);
      if (tempTv == null) {
        break missingId;
      }

      id = R.id.titleView;
      SmallTitleView titleView = (SmallTitleView) rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null. The root cast requires the layout's
      // top element to be a ConstraintLayout.
      return new ActivityCpuKillBinding((ConstraintLayout) rootView, bottomView, cleanView,
          snowContainer, tempTv, titleView);
    }
    // The id is turned into its resource name so the exception message names the view instead of
    // giving a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
