/*
 * Binds the item_large_document layout: a check box, a name label and a size label inside a
 * FrameLayout root. The inflate overloads inflate the layout and pass it to bind. bind looks up
 * the three children in order and throws naming the first one that is missing. Otherwise it builds
 * the binding with the root stored in both rootView_ and rootView.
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

public final class ItemLargeDocumentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView_;

  @NonNull
  public final FastCheckBox checkBox;

  @NonNull
  public final BoldTextView nameTv;

  /**
   * Holds the same FrameLayout as rootView_, not a child looked up by id.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RegularTextView sizeTv;

  public ItemLargeDocumentBinding(@NonNull FrameLayout rootView, @NonNull FastCheckBox checkBox,
      @NonNull BoldTextView nameTv, @NonNull FrameLayout rootView2,
      @NonNull RegularTextView sizeTv) {
    this.rootView_ = rootView;
    this.checkBox = checkBox;
    this.nameTv = nameTv;
    this.rootView = rootView2;
    this.sizeTv = sizeTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemLargeDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLargeDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then adding the view by hand means a parent must be
    // supplied whenever attaching is requested.
    View root = inflater.inflate(R.layout.item_large_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLargeDocumentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Checks run checkBox, nameTv, sizeTv; the first null result breaks out with id still set to
    // that view's id.
    missingId: {
      id = R.id.checkBox;
      FastCheckBox checkBox = (FastCheckBox) rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.nameTv;
      BoldTextView nameTv = (BoldTextView) rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      // The root is reused here with no lookup, so it needs no null check and does not change id.
      FrameLayout rootView2 = (FrameLayout) rootView;

      id = R.id.sizeTv;
      RegularTextView sizeTv = (RegularTextView) rootView.findViewById(id);
      if (sizeTv == null) {
        break missingId;
      }

      // Both root arguments are the same view, so getRoot and rootView return the same object.
      return new ItemLargeDocumentBinding((FrameLayout) rootView, checkBox, nameTv, rootView2,
          sizeTv);
    }
    // Reports the missing view by resource name, for example the entry for sizeTv if that lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
