/*
 * Binds a small layout with a FrameLayout root to typed references for two TextView views and two
 * ProgressBar views. inflate loads the layout resource and passes the root to bind, which looks up
 * all four by id and throws a NullPointerException with the resource name of the first one
 * missing.
 */
package com.mobile.cleaner.speed.booster.android.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mobile.cleaner.speed.booster.android.master.R;

public final class DeskWidgetBatteryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView actionBtn;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A second ProgressBar, bound separately from progressBar; both are required, so the layout
   * needs two ProgressBar views with these ids.
   */
  @NonNull
  public final ProgressBar progressBarDanger;

  @NonNull
  public final TextView progressTv;

  public DeskWidgetBatteryBinding(@NonNull FrameLayout rootView, @NonNull TextView actionBtn,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBarDanger,
      @NonNull TextView progressTv) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.progressBar = progressBar;
    this.progressBarDanger = progressBarDanger;
    this.progressTv = progressTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The root is typed as FrameLayout here, unlike the other bindings, and is the same object
    // bind received.
    return rootView;
  }

  @NonNull
  public static DeskWidgetBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeskWidgetBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; a non-null parent still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.desk_widget_battery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeskWidgetBatteryBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Lookups run actionBtn, progressBar, progressBarDanger, progressTv; e.g. if both ProgressBar
    // views are missing, the message names progressBar.
    missingId: {
      id = R.id.actionBtn;
      TextView actionBtn = rootView.findViewById(id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarDanger;
      ProgressBar progressBarDanger = rootView.findViewById(id);
      if (progressBarDanger == null) {
        break missingId;
      }

      id = R.id.progressTv;
      TextView progressTv = rootView.findViewById(id);
      if (progressTv == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast requires a FrameLayout at the
      // layout's root.
      return new DeskWidgetBatteryBinding((FrameLayout) rootView, actionBtn, progressBar,
          progressBarDanger, progressTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
