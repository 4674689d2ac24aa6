/*
 * Wraps the desk_widget_rom layout in an object whose final fields point at its root FrameLayout
 * and four child views. The one-argument inflate calls the three-argument one, which inflates the
 * layout, optionally attaches it, and hands it to bind. bind resolves each child by id and either
 * returns a complete binding or throws naming the id it could not resolve.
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

public final class DeskWidgetRomBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView actionBtn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarDanger;

  @NonNull
  public final TextView romTv;

  public DeskWidgetRomBinding(@NonNull FrameLayout rootView, @NonNull TextView actionBtn,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBarDanger,
      @NonNull TextView romTv) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.progressBar = progressBar;
    this.progressBarDanger = progressBarDanger;
    this.romTv = romTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeskWidgetRomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the caller to place getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeskWidgetRomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, so the value returned is the layout root and not the parent.
    // Attachment is then done by addView when requested, and it fails if parent is null.
    View root = inflater.inflate(R.layout.desk_widget_rom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeskWidgetRomBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it still holds the id that returned null.
    // If only romTv is absent, the first three lookups pass and id equals R.id.romTv at the throw.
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

      id = R.id.romTv;
      TextView romTv = (TextView) rootView.findViewById(id);
      if (romTv == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if bind is given a view that is not a
      // FrameLayout.
      return new DeskWidgetRomBinding((FrameLayout) rootView, actionBtn, progressBar,
          progressBarDanger, romTv);
    }
    // Reached only when a lookup returned null; the resource name makes the exception readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
