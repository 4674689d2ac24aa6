/*
 * Binds the item_whatsapp_document layout to a holder with a checkbox, a name label, a size label
 * and the FrameLayout root. The inflate overloads inflate the layout, add it to a parent if asked,
 * and hand it to bind. bind looks up checkBox, nameTv and sizeTv in that order and throws
 * NullPointerException naming the first one it cannot find. rootView_ and rootView are both the
 * root view itself.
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

public final class ItemWhatsappDocumentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView_;

  @NonNull
  public final FastCheckBox checkBox;

  @NonNull
  public final BoldTextView nameTv;

  /**
   * The same object as rootView_; bind takes it by casting the root, so it never depends on an ID
   * being present.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RegularTextView sizeTv;

  public ItemWhatsappDocumentBinding(@NonNull FrameLayout rootView_,
      @NonNull FastCheckBox checkBox, @NonNull BoldTextView nameTv,
      @NonNull FrameLayout rootView, @NonNull RegularTextView sizeTv) {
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
  public static ItemWhatsappDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWhatsappDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params during inflation; a true attachToParent with a null
    // parent fails at the addView below.
    View root = inflater.inflate(R.layout.item_whatsapp_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWhatsappDocumentBinding bind(@NonNull View rootView) {
    // Each lookup first stores its ID here, so after a break id identifies the view that came back
    // null.
    int id;
    missingId: {
      id = R.id.checkBox;
      FastCheckBox checkBox = rootView.findViewById(R.id.checkBox);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.nameTv;
      BoldTextView nameTv = rootView.findViewById(R.id.nameTv);
      if (nameTv == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException before sizeTv is
      // looked up.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.sizeTv;
      RegularTextView sizeTv = rootView.findViewById(R.id.sizeTv);
      if (sizeTv == null) {
        break missingId;
      }

      return new ItemWhatsappDocumentBinding((FrameLayout) rootView, checkBox, nameTv, rootLayout,
          sizeTv);
    }
    // Maps the missing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
