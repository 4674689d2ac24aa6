/*
 * Binds the addView child, the image and the name text of a FrameLayout-rooted layout to fields so
 * callers avoid repeated lookups. Both inflate forms finish in bind, which also accepts a root
 * inflated elsewhere. bind checks the three children in order and throws at the first one absent,
 * so any binding it returns has every field set.
 */
package com.mobile.cleaner.speed.booster.android.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mobile.cleaner.speed.booster.android.master.R;
import com.mobile.cleaner.speed.booster.android.master.widget.BoldTextView;
import com.mobile.cleaner.speed.booster.android.master.widget.ripple.RoundRippleView;

public final class ItemWhitelistAppBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RoundRippleView addView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final BoldTextView nameTv;

  public ItemWhitelistAppBinding(@NonNull FrameLayout rootView, @NonNull RoundRippleView addView,
      @NonNull ImageView iconView, @NonNull BoldTextView nameTv) {
    this.rootView = rootView;
    this.addView = addView;
    this.iconView = iconView;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWhitelistAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWhitelistAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so attaching is optional. The parent only supplies layout params
    // unless attachToParent is true, in which case it must be non-null.
    View root = inflater.inflate(R.layout.item_whitelist_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWhitelistAppBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.addView;
      RoundRippleView addView = rootView.findViewById(id);
      if (addView == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.nameTv;
      BoldTextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the root is not a FrameLayout; it runs
      // only after all three children are found.
      return new ItemWhitelistAppBinding((FrameLayout) rootView, addView, iconView, nameTv);
    }
    // id is the first lookup that failed. If addView is present but iconView is missing, the
    // message names the iconView id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
