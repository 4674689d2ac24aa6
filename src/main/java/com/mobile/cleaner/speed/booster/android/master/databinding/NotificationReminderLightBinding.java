/*
 * Holds typed references to the views of the notification_reminder_light layout, matching the dark
 * reminder binding field for field. Control enters through inflate or bind. inflate builds the
 * tree from the layout resource and delegates to bind, which looks up each child under the root
 * and creates the instance only if none is missing.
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

public final class NotificationReminderLightBinding implements ViewBinding {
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

  public NotificationReminderLightBinding(@NonNull FrameLayout rootView,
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
    // Returns the root given to bind, which is the inflated layout root when the binding was
    // created through inflate.
    return rootView;
  }

  @NonNull
  public static NotificationReminderLightBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater has nothing to derive layout params from, so the caller must
    // set them if the root is added to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationReminderLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_reminder_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationReminderLightBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each lookup writes id before calling findViewById, so a break at any step leaves id naming
    // the view that was not found.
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

      return new NotificationReminderLightBinding((FrameLayout) rootView, actionTv, closeView,
          contentTv, iconView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException whose message is the fixed prefix joined
    // to the resource name of the missing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
