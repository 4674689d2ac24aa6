/*
 * Gives typed access to the views of the activity_notification_black_list layout. inflate creates
 * the tree from that resource and passes it to bind, which finds six child views by ID and fails
 * on the first one absent. Only a full set reaches the constructor, whose final fields keep those
 * references unchanged.
 */
package com.mobile.cleaner.speed.booster.android.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mobile.cleaner.speed.booster.android.master.R;
import com.mobile.cleaner.speed.booster.android.master.widget.BoldTextView;
import com.mobile.cleaner.speed.booster.android.master.widget.SmallTitleView;
import com.mobile.cleaner.speed.booster.android.master.widget.ripple.RippleView;

public final class ActivityNotificationBlackListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout allRoot;

  @NonNull
  public final BoldTextView allTips;

  @NonNull
  public final RecyclerView listview;

  @NonNull
  public final BoldTextView selectCountTv;

  @NonNull
  public final RippleView switchBtn;

  @NonNull
  public final SmallTitleView titleView;

  public ActivityNotificationBlackListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout allRoot, @NonNull BoldTextView allTips, @NonNull RecyclerView listview,
      @NonNull BoldTextView selectCountTv, @NonNull RippleView switchBtn,
      @NonNull SmallTitleView titleView) {
    this.rootView = rootView;
    this.allRoot = allRoot;
    this.allTips = allTips;
    this.listview = listview;
    this.selectCountTv = selectCountTv;
    this.switchBtn = switchBtn;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, so parent only shapes the root's layout parameters.
    // The explicit addView lets the returned View be the layout root; a true attachToParent
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_notification_black_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the cast at the constructor call throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityNotificationBlackListBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    // A break leaves id holding the failed lookup's identifier. For example, if switchBtn is
    // missing, id equals R.id.switchBtn while the earlier four views were found.
    missingId: {
      id = R.id.allRoot;
      // The generic lookup casts to FrameLayout on assignment, so a view of another class with
      // this ID throws instead of breaking.
      FrameLayout allRoot = rootView.findViewById(id);
      if (allRoot == null) {
        break missingId;
      }

      id = R.id.allTips;
      BoldTextView allTips = rootView.findViewById(id);
      if (allTips == null) {
        break missingId;
      }

      id = R.id.listview;
      RecyclerView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.selectCountTv;
      BoldTextView selectCountTv = rootView.findViewById(id);
      if (selectCountTv == null) {
        break missingId;
      }

      id = R.id.switchBtn;
      RippleView switchBtn = rootView.findViewById(id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.titleView;
      SmallTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      return new ActivityNotificationBlackListBinding((ConstraintLayout) rootView, allRoot, allTips,
          listview, selectCountTv, switchBtn, titleView);
    }
    // Runs only after a break, never after the return, and names the missing view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
