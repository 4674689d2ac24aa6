/*
 * Wraps the views of the activity_battery_kill layout in one object, so callers read typed fields
 * instead of looking views up themselves. Both inflate overloads build the view tree and pass it
 * to bind, which finds four child views by ID in a fixed order and throws on the first one it
 * cannot find. A caller that already has the tree can call bind directly. The fields are final and
 * are set only by the constructor, and getRoot returns the root view cast to ConstraintLayout.
 */
package com.mobile.cleaner.speed.booster.android.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.cleaner.speed.booster.android.master.R;
import com.mobile.cleaner.speed.booster.android.master.widget.BoldTextView;
import com.mobile.cleaner.speed.booster.android.master.widget.SmallTitleView;
import com.mobile.cleaner.speed.booster.android.master.widget.VirusCleanView;

public final class ActivityBatteryKillBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final VirusCleanView cleanView;

  @NonNull
  public final BoldTextView countTv;

  @NonNull
  public final SmallTitleView titleView;

  public ActivityBatteryKillBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomView, @NonNull VirusCleanView cleanView,
      @NonNull BoldTextView countTv, @NonNull SmallTitleView titleView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.cleanView = cleanView;
    this.countTv = countTv;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatteryKillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatteryKillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the layout's own root rather than the
    // parent; a given parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_battery_kill, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatteryKillBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding the ID just tried, so the message below
    // names the first missing view; for example, if bottomView is found but cleanView is not, it
    // names cleanView.
    missingId: {
      id = R.id.bottomView;
      LinearLayout bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.cleanView;
      VirusCleanView cleanView = rootView.findViewById(id);
      if (cleanView == null) {
        break missingId;
      }

      id = R.id.countTv;
      BoldTextView countTv = rootView.findViewById(id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.titleView;
      SmallTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityBatteryKillBinding((ConstraintLayout) rootView, bottomView, cleanView,
          countTv, titleView);
    }
    // getResourceName turns the int ID into its readable package:type/entry name, which makes the
    // exception message useful.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
