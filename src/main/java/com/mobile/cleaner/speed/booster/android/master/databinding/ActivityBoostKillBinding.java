/*
 * Wraps the eleven child views of the activity_boost_kill layout, together with its
 * ConstraintLayout root, so callers use typed fields. Both inflate overloads create the tree and
 * pass it to bind, which finds each child by ID in a fixed order and throws on the first one it
 * cannot find. Five of the children (fileView, statusView and line1 to line4) are held only as
 * plain View. Their concrete type is therefore not checked here, and callers get only View methods
 * from them. The fields are final and are set only by the constructor, and getRoot returns the
 * root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mobile.cleaner.speed.booster.android.master.R;
import com.mobile.cleaner.speed.booster.android.master.widget.BoldTextView;
import com.mobile.cleaner.speed.booster.android.master.widget.SmallTitleView;

public final class ActivityBoostKillBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final BoldTextView countTv;

  /**
   * Typed as plain View, so any kind of view with this ID satisfies bind.
   */
  @NonNull
  public final View fileView;

  /**
   * line1 to line4 are four separate IDs, each of which must be present.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final FrameLayout rocketView;

  @NonNull
  public final View statusView;

  @NonNull
  public final SmallTitleView titleView;

  public ActivityBoostKillBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomView, @NonNull BoldTextView countTv, @NonNull View fileView,
      @NonNull View line1, @NonNull View line2, @NonNull View line3, @NonNull View line4,
      @NonNull RecyclerView listView, @NonNull FrameLayout rocketView, @NonNull View statusView,
      @NonNull SmallTitleView titleView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.countTv = countTv;
    this.fileView = fileView;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.listView = listView;
    this.rocketView = rocketView;
    this.statusView = statusView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBoostKillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBoostKillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the layout's own root rather than the parent, which
    // bind needs. A given parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_boost_kill, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    // Attaching happens before bind, so the view stays attached even if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBoostKillBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that comes back null breaks out with id left at the ID just tried. The exception
    // therefore names the earliest missing view in this order; for example, if line3 and titleView
    // are both absent, only line3 is reported.
    missingId: {
      id = R.id.bottomView;
      LinearLayout bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.countTv;
      BoldTextView countTv = rootView.findViewById(id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.fileView;
      // The lookup infers View as its type, so no subclass cast happens for the plain View fields.
      View fileView = rootView.findViewById(id);
      if (fileView == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = rootView.findViewById(id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.rocketView;
      FrameLayout rocketView = rootView.findViewById(id);
      if (rocketView == null) {
        break missingId;
      }

      id = R.id.statusView;
      View statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.titleView;
      SmallTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityBoostKillBinding((ConstraintLayout) rootView, bottomView, countTv,
          fileView, line1, line2, line3, line4, listView, rocketView, statusView, titleView);
    }
    // getResourceName converts the failing int ID into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
