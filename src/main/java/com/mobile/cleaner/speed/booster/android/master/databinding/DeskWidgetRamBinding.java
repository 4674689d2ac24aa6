/*
 * Gives typed access to the views of the desk_widget_ram layout through final fields. Callers get
 * an instance from either inflate method, which both end in bind, or by passing an already
 * inflated root to bind. bind looks up four child views in a fixed order and throws on the first
 * one it cannot find, and it casts the root to FrameLayout.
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

public final class DeskWidgetRamBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView actionBtn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarDanger;

  @NonNull
  public final TextView progressTv;

  public DeskWidgetRamBinding(@NonNull FrameLayout rootView, @NonNull TextView actionBtn,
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
    return rootView;
  }

  @NonNull
  public static DeskWidgetRamBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeskWidgetRamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attaching, because LayoutInflater returns the parent, not the
    // layout root, when told to attach. The root is added by hand below instead, which means
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.desk_widget_ram, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeskWidgetRamBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so the message after the block names the first one
    // missing. For example, if actionBtn is found but progressBar is not, id is R.id.progressBar
    // when the block exits.
    int id;
    missingId: {
      id = R.id.actionBtn;
      TextView actionBtn = (TextView) rootView.findViewById(id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarDanger;
      ProgressBar progressBarDanger = (ProgressBar) rootView.findViewById(id);
      if (progressBarDanger == null) {
        break missingId;
      }

      id = R.id.progressTv;
      TextView progressTv = (TextView) rootView.findViewById(id);
      if (progressTv == null) {
        break missingId;
      }

      return new DeskWidgetRamBinding((FrameLayout) rootView, actionBtn, progressBar,
          progressBarDanger, progressTv);
    }
    // Only reached through a break; turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
