/*
 * Exposes the root and four child views of the activity_junk_scan layout as typed final fields.
 * inflate builds the view tree and passes it to bind. bind looks up each child by id, throws as
 * soon as one is absent, and builds the instance only once all four are present.
 */
package com.mobile.cleaner.speed.booster.android.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mobile.cleaner.speed.booster.android.master.R;
import com.mobile.cleaner.speed.booster.android.master.widget.ActionView;
import com.mobile.cleaner.speed.booster.android.master.widget.BigTitleView;
import com.mobile.cleaner.speed.booster.android.master.widget.ScanProgressView;

public final class ActivityJunkScanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ActionView actionView;

  @NonNull
  public final RecyclerView listview;

  @NonNull
  public final ScanProgressView scanProgressView;

  @NonNull
  public final BigTitleView titleView;

  /**
   * This constructor does no lookup or validation. A caller that uses it directly must supply
   * views that already belong to the same tree.
   */
  public ActivityJunkScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionView actionView, @NonNull RecyclerView listview,
      @NonNull ScanProgressView scanProgressView, @NonNull BigTitleView titleView) {
    this.rootView = rootView;
    this.actionView = actionView;
    this.listview = listview;
    this.scanProgressView = scanProgressView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJunkScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attach, which suits a tree that becomes an activity's content
    // view through getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJunkScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attachment happens separately afterward. This way
    // bind receives the layout's own root rather than the parent container.
    View root = inflater.inflate(R.layout.activity_junk_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJunkScanBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // The labelled block lets a failed lookup skip the constructor and fall to the error path
    // below, with id left at the resource that was not found.
    missingId: {
      id = R.id.actionView;
      // findViewById infers the expected class from the variable, so a view with this id but a
      // different type throws a ClassCastException instead of breaking out.
      ActionView actionView = rootView.findViewById(id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.listview;
      RecyclerView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.scanProgressView;
      ScanProgressView scanProgressView = rootView.findViewById(id);
      if (scanProgressView == null) {
        break missingId;
      }

      id = R.id.titleView;
      BigTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The root itself is cast, not looked up. It therefore needs no id, but it must be a
      // ConstraintLayout.
      return new ActivityJunkScanBinding((ConstraintLayout) rootView, actionView, listview,
          scanProgressView, titleView);
    }
    // If listview were the missing view, id would be R.id.listview here, and only that one name
    // would appear in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
