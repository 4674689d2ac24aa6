/*
 * Gives typed access to the views of the activity_notification_clean layout. inflate builds the
 * tree from that resource and passes it to bind; bind finds six child views by ID, stopping at the
 * first one absent, and only a complete set reaches the constructor. The fields are final, so a
 * binding always points at the same views.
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

public final class ActivityNotificationCleanBinding implements ViewBinding {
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

  public ActivityNotificationCleanBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout animContainer, @NonNull ImageView iconView, @NonNull BoldTextView sizeTv,
      @NonNull LinearLayout tag, @NonNull SmallTitleView titleView, @NonNull BoldTextView unitTv) {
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
  public static ActivityNotificationCleanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent only supplies layout parameters; the explicit addView below
    // attaches the root when asked, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_notification_clean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a ConstraintLayout fails with ClassCastException at the final cast, after
   * all six lookups succeed.
   */
  @NonNull
  public static ActivityNotificationCleanBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    // On a break, id still holds the failed identifier. For example, a missing sizeTv leaves id
    // equal to R.id.sizeTv after animContainer and iconView were found.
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

      return new ActivityNotificationCleanBinding((ConstraintLayout) rootView, animContainer,
          iconView, sizeTv, tag, titleView, unitTv);
    }
    // Reached only through a break; the resource name replaces the bare number in the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
