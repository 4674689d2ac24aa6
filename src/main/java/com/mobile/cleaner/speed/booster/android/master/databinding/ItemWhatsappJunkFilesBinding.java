/*
 * Binds the check box, name text and size text of one inflated layout to fields, keeping the root
 * as a FrameLayout. The one-argument inflate delegates to the three-argument one, which inflates
 * and then calls bind. bind looks children up in order and throws on the first absent one, so a
 * binding it returns has no null fields.
 */
package com.mobile.cleaner.speed.booster.android.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mobile.cleaner.speed.booster.android.master.R;
import com.mobile.cleaner.speed.booster.android.master.widget.BoldTextView;
import com.mobile.cleaner.speed.booster.android.master.widget.FastCheckBox;
import com.mobile.cleaner.speed.booster.android.master.widget.RegularTextView;

public final class ItemWhatsappJunkFilesBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView_;

  @NonNull
  public final FastCheckBox checkBox;

  @NonNull
  public final BoldTextView nameTv;

  /**
   * Refers to the same root as rootView_, because bind hands in the cast root twice.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RegularTextView sizeTv;

  public ItemWhatsappJunkFilesBinding(@NonNull FrameLayout rootView_,
      @NonNull FastCheckBox checkBox, @NonNull BoldTextView nameTv, @NonNull FrameLayout rootView,
      @NonNull RegularTextView sizeTv) {
    this.rootView_ = rootView_;
    this.checkBox = checkBox;
    this.nameTv = nameTv;
    this.rootView = rootView;
    this.sizeTv = sizeTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemWhatsappJunkFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWhatsappJunkFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view manually keeps attachment optional. A
    // null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_whatsapp_junk_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWhatsappJunkFilesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.checkBox;
      FastCheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.nameTv;
      BoldTextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      // This cast runs before the sizeTv lookup, so a non-FrameLayout root raises
      // ClassCastException first.
      FrameLayout rootView1 = (FrameLayout) rootView;

      id = R.id.sizeTv;
      RegularTextView sizeTv = rootView.findViewById(id);
      if (sizeTv == null) {
        break missingId;
      }

      return new ItemWhatsappJunkFilesBinding((FrameLayout) rootView, checkBox, nameTv, rootView1,
          sizeTv);
    }
    // After a break, id is the failing lookup. For instance, a missing nameTv yields a message
    // naming the nameTv resource, since checkBox was checked and found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
