/*
 * Exposes the desk_widget_time layout as nine typed child views plus a FrameLayout root, held in
 * final fields set once by the constructor. Instances come from bind, either directly on an
 * inflated view or through the inflate methods, which inflate the layout first. bind resolves the
 * children one at a time in the order battery, ram, rom, then the time, week and year text views.
 * It stops at the first null and throws with that view's resource name, so a binding either exists
 * with every field non-null or is never returned.
 */
package com.mobile.cleaner.speed.booster.android.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mobile.cleaner.speed.booster.android.master.R;

public final class DeskWidgetTimeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView batteryProgressBar;

  @NonNull
  public final TextView batteryProgressTv;

  @NonNull
  public final ImageView ramProgressBar;

  @NonNull
  public final TextView ramProgressTv;

  @NonNull
  public final ImageView romProgressBar;

  @NonNull
  public final TextView romProgressTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView weekTv;

  @NonNull
  public final TextView yearTv;

  /**
   * Stores the given views without checking them. Only bind guarantees they are non-null, so other
   * callers of this constructor must supply real views themselves.
   */
  public DeskWidgetTimeBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView batteryProgressBar, @NonNull TextView batteryProgressTv,
      @NonNull ImageView ramProgressBar, @NonNull TextView ramProgressTv,
      @NonNull ImageView romProgressBar, @NonNull TextView romProgressTv,
      @NonNull TextView timeTv, @NonNull TextView weekTv, @NonNull TextView yearTv) {
    this.rootView = rootView;
    this.batteryProgressBar = batteryProgressBar;
    this.batteryProgressTv = batteryProgressTv;
    this.ramProgressBar = ramProgressBar;
    this.ramProgressTv = ramProgressTv;
    this.romProgressBar = romProgressBar;
    this.romProgressTv = romProgressTv;
    this.timeTv = timeTv;
    this.weekTv = weekTv;
    this.yearTv = yearTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeskWidgetTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root carries no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeskWidgetTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater returns the layout root rather than the parent.
    // The optional addView below attaches it instead and requires a non-null parent.
    View root = inflater.inflate(R.layout.desk_widget_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeskWidgetTimeBinding bind(@NonNull View rootView) {
    // Records the id of each lookup before it runs, so whichever one comes back null is still
    // named after the break. For example, if the six progress views are found but timeTv is
    // absent, id is R.id.timeTv at the throw.
    int id;
    missingId: {
      id = R.id.batteryProgressBar;
      // Each lookup is cast to the field's type, so a view with the right id but a different class
      // throws ClassCastException instead of breaking out of the block.
      ImageView batteryProgressBar = (ImageView) rootView.findViewById(id);
      if (batteryProgressBar == null) {
        break missingId;
      }

      id = R.id.batteryProgressTv;
      TextView batteryProgressTv = (TextView) rootView.findViewById(id);
      if (batteryProgressTv == null) {
        break missingId;
      }

      id = R.id.ramProgressBar;
      ImageView ramProgressBar = (ImageView) rootView.findViewById(id);
      if (ramProgressBar == null) {
        break missingId;
      }

      id = R.id.ramProgressTv;
      TextView ramProgressTv = (TextView) rootView.findViewById(id);
      if (ramProgressTv == null) {
        break missingId;
      }

      id = R.id.romProgressBar;
      ImageView romProgressBar = (ImageView) rootView.findViewById(id);
      if (romProgressBar == null) {
        break missingId;
      }

      id = R.id.romProgressTv;
      TextView romProgressTv = (TextView) rootView.findViewById(id);
      if (romProgressTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = (TextView) rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.weekTv;
      TextView weekTv = (TextView) rootView.findViewById(id);
      if (weekTv == null) {
        break missingId;
      }

      id = R.id.yearTv;
      TextView yearTv = (TextView) rootView.findViewById(id);
      if (yearTv == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root must itself be a FrameLayout or the
      // cast throws.
      return new DeskWidgetTimeBinding((FrameLayout) rootView, batteryProgressBar,
          batteryProgressTv, ramProgressBar, ramProgressTv, romProgressBar, romProgressTv, timeTv,
          weekTv, yearTv);
    }
    // Runs only after a break and reports the id's resource name, not the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
