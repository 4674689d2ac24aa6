/*
 * Binds the child views of one inflated layout to typed fields so callers reach its check box,
 * image, mask and size text without repeated lookups. Both inflate methods end in bind, which can
 * also take a root inflated elsewhere. bind stops at the first absent child and throws, so any
 * binding it returns has every field non-null.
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

public final class ItemWhatsappGifsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView_;

  @NonNull
  public final FastCheckBox checkBox;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final View mask;

  /**
   * Same FrameLayout as rootView_, because bind passes the cast root for both parameters.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RegularTextView sizeTv;

  public ItemWhatsappGifsBinding(@NonNull FrameLayout rootView_, @NonNull FastCheckBox checkBox,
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
  public static ItemWhatsappGifsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWhatsappGifsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params. Attaching happens below,
    // and attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.item_whatsapp_gifs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWhatsappGifsBinding bind(@NonNull View rootView) {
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

      // Throws ClassCastException if the layout root is not a FrameLayout.
      FrameLayout rootView1 = (FrameLayout) rootView;

      id = R.id.sizeTv;
      RegularTextView sizeTv = rootView.findViewById(id);
      if (sizeTv == null) {
        break missingId;
      }

      return new ItemWhatsappGifsBinding((FrameLayout) rootView, checkBox, iconView, mask,
          rootView1, sizeTv);
    }
    // Reached only by a break, with id naming the first absent view in lookup order. For example,
    // if the check box is found but the image is missing, the message reports the iconView id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
