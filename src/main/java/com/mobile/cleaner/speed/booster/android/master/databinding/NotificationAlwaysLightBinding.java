/*
 * Holds references to eight children of one inflated LinearLayout-rooted layout, four images, one
 * text view and three LinearLayouts, found by id once so callers need no further lookups.
 * Inflation runs through the three-argument inflate, which the one-argument form calls with a null
 * parent, and ends in bind; bind may also be given a root inflated elsewhere. bind stops at the
 * first child that is absent and throws, so a returned binding never has a null field.
 */
package com.mobile.cleaner.speed.booster.android.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mobile.cleaner.speed.booster.android.master.R;

public final class NotificationAlwaysLightBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView batRed;

  @NonNull
  public final LinearLayout batRoot;

  @NonNull
  public final ImageView boostIcon;

  @NonNull
  public final TextView boostProgressTv;

  @NonNull
  public final ImageView boostProgressView;

  @NonNull
  public final LinearLayout boostRoot;

  @NonNull
  public final ImageView cleanRed;

  @NonNull
  public final LinearLayout cleanRoot;

  public NotificationAlwaysLightBinding(@NonNull LinearLayout rootView, @NonNull ImageView batRed,
      @NonNull LinearLayout batRoot, @NonNull ImageView boostIcon,
      @NonNull TextView boostProgressTv, @NonNull ImageView boostProgressView,
      @NonNull LinearLayout boostRoot, @NonNull ImageView cleanRed,
      @NonNull LinearLayout cleanRoot) {
    this.rootView = rootView;
    this.batRed = batRed;
    this.batRoot = batRoot;
    this.boostIcon = boostIcon;
    this.boostProgressTv = boostProgressTv;
    this.boostProgressView = boostProgressView;
    this.boostRoot = boostRoot;
    this.cleanRed = cleanRed;
    this.cleanRoot = cleanRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationAlwaysLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationAlwaysLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is handed to the inflater only for layout params. The view is attached by addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.notification_always_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationAlwaysLightBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The order of these checks fixes which id is reported when more than one view is absent:
      // the earliest wins.
      id = R.id.batRed;
      ImageView batRed = rootView.findViewById(id);
      if (batRed == null) {
        break missingId;
      }

      id = R.id.batRoot;
      LinearLayout batRoot = rootView.findViewById(id);
      if (batRoot == null) {
        break missingId;
      }

      id = R.id.boostIcon;
      ImageView boostIcon = rootView.findViewById(id);
      if (boostIcon == null) {
        break missingId;
      }

      id = R.id.boostProgressTv;
      TextView boostProgressTv = rootView.findViewById(id);
      if (boostProgressTv == null) {
        break missingId;
      }

      id = R.id.boostProgressView;
      ImageView boostProgressView = rootView.findViewById(id);
      if (boostProgressView == null) {
        break missingId;
      }

      id = R.id.boostRoot;
      LinearLayout boostRoot = rootView.findViewById(id);
      if (boostRoot == null) {
        break missingId;
      }

      id = R.id.cleanRed;
      ImageView cleanRed = rootView.findViewById(id);
      if (cleanRed == null) {
        break missingId;
      }

      id = R.id.cleanRoot;
      LinearLayout cleanRoot = rootView.findViewById(id);
      if (cleanRoot == null) {
        break missingId;
      }

      // The cast to LinearLayout runs last, so a root of another type fails with
      // ClassCastException only after all eight children are found.
      return new NotificationAlwaysLightBinding((LinearLayout) rootView, batRed, batRoot, boostIcon,
          boostProgressTv, boostProgressView, boostRoot, cleanRed, cleanRoot);
    }
    // Reached only via break. For example, if every view up to boostRoot exists and cleanRed does
    // not, id is the cleanRed id, so the message names it and cleanRoot is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
