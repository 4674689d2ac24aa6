/*
 * Binds the four child views of the notification_reminder_dark layout to final fields on a
 * FrameLayout root. The inflate overloads build the view tree and then call bind. bind looks up
 * actionTv, closeView, contentTv and iconView in that order and stops at the first one not found.
 * An instance is created only when all four resolve.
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

public final class NotificationReminderDarkBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView actionTv;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView iconView;

  /**
   * Takes the views as given without checking them; bind is what guarantees they were all found.
   */
  public NotificationReminderDarkBinding(@NonNull FrameLayout rootView,
      @NonNull TextView actionTv, @NonNull ImageView closeView, @NonNull TextView contentTv,
      @NonNull ImageView iconView) {
    this.rootView = rootView;
    this.actionTv = actionTv;
    this.closeView = closeView;
    this.contentTv = contentTv;
    this.iconView = iconView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationReminderDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationReminderDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching the root, so the addView below is the
    // only attach and the view is never added twice.
    View root = inflater.inflate(R.layout.notification_reminder_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationReminderDarkBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.actionTv;
      TextView actionTv = rootView.findViewById(id);
      if (actionTv == null) {
        break missingId;
      }

      id = R.id.closeView;
      ImageView closeView = rootView.findViewById(id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      // If the root is not a FrameLayout, the cast throws ClassCastException even though all four
      // children were found.
      return new NotificationReminderDarkBinding((FrameLayout) rootView, actionTv, closeView,
          contentTv, iconView);
    }
    // id is the last value assigned before the break, so it is R.id.contentTv when contentTv is
    // the first missing view, even if iconView is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
