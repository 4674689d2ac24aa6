/*
 * Binds a settings-style screen's layout to typed references: five BoldTextView views and a title
 * view under a ConstraintLayout root. inflate loads the layout resource, attaches it to a parent
 * only on request, and hands the root to bind. bind requires all six child views; the first one
 * not found makes it throw a NullPointerException carrying that view's resource name, so no partly
 * filled binding is ever returned.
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
import com.mobile.cleaner.speed.booster.android.master.widget.SmallTitleView;

public final class ActivityWidgetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BoldTextView batteryBtn;

  @NonNull
  public final BoldTextView ramBtn;

  @NonNull
  public final BoldTextView romBtn;

  @NonNull
  public final BoldTextView timeBtn;

  @NonNull
  public final BoldTextView tipsBtn;

  @NonNull
  public final SmallTitleView titleView;

  /**
   * Assigns each view as given; it neither looks anything up nor checks for null.
   */
  public ActivityWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoldTextView batteryBtn, @NonNull BoldTextView ramBtn, @NonNull BoldTextView romBtn,
      @NonNull BoldTextView timeBtn, @NonNull BoldTextView tipsBtn,
      @NonNull SmallTitleView titleView) {
    this.rootView = rootView;
    this.batteryBtn = batteryBtn;
    this.ramBtn = ramBtn;
    this.romBtn = romBtn;
    this.timeBtn = timeBtn;
    this.tipsBtn = tipsBtn;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the return value is the layout root that bind expects; parent,
    // if given, only supplies layout params at this point.
    View root = inflater.inflate(R.layout.activity_widget, parent, false);
    // attachToParent true with a null parent fails here, so a parent is required whenever
    // attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWidgetBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Six lookups in fixed order; the first null breaks out with id left at that view, e.g. a
    // missing timeBtn stops after batteryBtn, ramBtn and romBtn succeed, and tipsBtn is never
    // checked.
    missingId: {
      id = R.id.batteryBtn;
      BoldTextView batteryBtn = rootView.findViewById(id);
      if (batteryBtn == null) {
        break missingId;
      }

      id = R.id.ramBtn;
      BoldTextView ramBtn = rootView.findViewById(id);
      if (ramBtn == null) {
        break missingId;
      }

      id = R.id.romBtn;
      BoldTextView romBtn = rootView.findViewById(id);
      if (romBtn == null) {
        break missingId;
      }

      id = R.id.timeBtn;
      BoldTextView timeBtn = rootView.findViewById(id);
      if (timeBtn == null) {
        break missingId;
      }

      id = R.id.tipsBtn;
      BoldTextView tipsBtn = rootView.findViewById(id);
      if (tipsBtn == null) {
        break missingId;
      }

      id = R.id.titleView;
      SmallTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // Only reached when all six views exist; the cast requires a ConstraintLayout at the
      // layout's root.
      return new ActivityWidgetBinding((ConstraintLayout) rootView, batteryBtn, ramBtn, romBtn,
          timeBtn, tipsBtn, titleView);
    }
    // The resource name has the package:type/entry form, so the message for a missing timeBtn ends
    // in ":id/timeBtn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
