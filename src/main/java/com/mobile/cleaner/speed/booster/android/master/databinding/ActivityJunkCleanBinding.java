/*
 * Keeps typed references to the root and six child views of the activity_junk_clean layout.
 * Callers get an instance from inflate, which builds the view tree and hands it to bind, or they
 * call bind directly on a tree that is already inflated. bind resolves each child by id before the
 * constructor runs, so a finished instance never holds a null view.
 */
package com.mobile.cleaner.speed.booster.android.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.cleaner.speed.booster.android.master.R;
import com.mobile.cleaner.speed.booster.android.master.widget.BoldTextView;
import com.mobile.cleaner.speed.booster.android.master.widget.SmallTitleView;

public final class ActivityJunkCleanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout animContainer;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final BoldTextView sizeTv;

  @NonNull
  public final LinearLayout tag;

  @NonNull
  public final SmallTitleView titleView;

  @NonNull
  public final BoldTextView unitTv;

  /**
   * Stores the views as given, with no checks; only bind guarantees that each one was actually
   * found in the layout.
   */
  public ActivityJunkCleanBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout animContainer, @NonNull ImageView iconView,
      @NonNull BoldTextView sizeTv, @NonNull LinearLayout tag,
      @NonNull SmallTitleView titleView, @NonNull BoldTextView unitTv) {
    this.rootView = rootView;
    this.animContainer = animContainer;
    this.iconView = iconView;
    this.sizeTv = sizeTv;
    this.tag = tag;
    this.titleView = titleView;
    this.unitTv = unitTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJunkCleanBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJunkCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters for the root. Attaching is done by the
    // explicit addView below, so a true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_junk_clean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJunkCleanBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.animContainer;
      FrameLayout animContainer = rootView.findViewById(id);
      if (animContainer == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.sizeTv;
      BoldTextView sizeTv = rootView.findViewById(id);
      if (sizeTv == null) {
        break missingId;
      }

      id = R.id.tag;
      LinearLayout tag = rootView.findViewById(id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.titleView;
      SmallTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.unitTv;
      BoldTextView unitTv = rootView.findViewById(id);
      if (unitTv == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a ConstraintLayout. Any other root
      // type throws a ClassCastException here, not the missing-view error.
      return new ActivityJunkCleanBinding((ConstraintLayout) rootView, animContainer, iconView,
          sizeTv, tag, titleView, unitTv);
    }
    // This line is reached only through a break, so id still holds the lookup that returned null.
    // getResourceName turns that id into the package:type/entry form shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
