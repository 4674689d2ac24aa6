/*
 * Binds eight named children of an inflated LinearLayout-rooted layout to typed fields, so callers
 * look each one up only once: three LinearLayouts, four ImageViews and a TextView. The short
 * inflate calls the long one with no parent, and the long one inflates, optionally attaches and
 * then calls bind; bind can also take a root inflated elsewhere. bind checks the children in a
 * fixed order and throws a NullPointerException naming the first one absent, so a binding it
 * returns holds no null field.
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

public final class NotificationAlwaysDarkBinding implements ViewBinding {
  /**
   * Unlike the other fields, the root is not looked up; bind casts the view it was given.
   */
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

  public NotificationAlwaysDarkBinding(@NonNull LinearLayout rootView, @NonNull ImageView batRed,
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
  public static NotificationAlwaysDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationAlwaysDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params without attaching.
    // Attachment happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.notification_always_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationAlwaysDarkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order, which decides which id a failure reports when several views
      // are absent.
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

      // The LinearLayout cast comes after all lookups, so a root of another type throws
      // ClassCastException only when every child was found.
      return new NotificationAlwaysDarkBinding((LinearLayout) rootView, batRed, batRoot, boostIcon,
          boostProgressTv, boostProgressView, boostRoot, cleanRed, cleanRoot);
    }
    // id holds the failing lookup. For example, with batRed and batRoot found but boostIcon
    // absent, the message names the boostIcon id and later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
