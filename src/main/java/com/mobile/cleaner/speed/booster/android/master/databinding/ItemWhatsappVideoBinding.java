/*
 * Holds typed references to the check box, image, mask and size text of one inflated layout whose
 * root is a FrameLayout. The short inflate calls the three-argument inflate with no parent, and
 * that one ends in bind; bind can also wrap a root inflated elsewhere. bind looks up each child in
 * order and throws at the first one absent, so a returned binding has every field filled.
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
import com.mobile.cleaner.speed.booster.android.master.widget.FastCheckBox;
import com.mobile.cleaner.speed.booster.android.master.widget.RegularTextView;

public final class ItemWhatsappVideoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView_;

  @NonNull
  public final FastCheckBox checkBox;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final View mask;

  /**
   * Same root instance as rootView_, passed twice by bind.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RegularTextView sizeTv;

  public ItemWhatsappVideoBinding(@NonNull FrameLayout rootView_, @NonNull FastCheckBox checkBox,
      @NonNull ImageView iconView, @NonNull View mask, @NonNull FrameLayout rootView,
      @NonNull RegularTextView sizeTv) {
    this.rootView_ = rootView_;
    this.checkBox = checkBox;
    this.iconView = iconView;
    this.mask = mask;
    this.rootView = rootView;
    this.sizeTv = sizeTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemWhatsappVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWhatsappVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here. Attachment is the addView below, which throws if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_whatsapp_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWhatsappVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.checkBox;
      FastCheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.mask;
      View mask = rootView.findViewById(id);
      if (mask == null) {
        break missingId;
      }

      // A root that is not a FrameLayout stops bind here with ClassCastException.
      FrameLayout rootView1 = (FrameLayout) rootView;

      id = R.id.sizeTv;
      RegularTextView sizeTv = rootView.findViewById(id);
      if (sizeTv == null) {
        break missingId;
      }

      return new ItemWhatsappVideoBinding((FrameLayout) rootView, checkBox, iconView, mask,
          rootView1, sizeTv);
    }
    // Only reached by a break, so id names the first absent view. For example, if checkBox and
    // iconView are found but mask is missing, the message reports the mask id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
