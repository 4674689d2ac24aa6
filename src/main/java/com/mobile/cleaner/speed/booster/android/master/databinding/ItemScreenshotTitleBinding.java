/*
 * Binds the item_screenshot_title layout, whose root is a FrameLayout, to a holder with a
 * FastCheckBox and a RegularTextView. The inflate overloads inflate the layout, add it to a parent
 * if asked, and hand the tree to bind. bind resolves checkBox first and sizeTv second, and it
 * throws NullPointerException naming the first one it cannot find.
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
import com.mobile.cleaner.speed.booster.android.master.widget.FastCheckBox;
import com.mobile.cleaner.speed.booster.android.master.widget.RegularTextView;

public final class ItemScreenshotTitleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FastCheckBox checkBox;

  @NonNull
  public final RegularTextView sizeTv;

  public ItemScreenshotTitleBinding(@NonNull FrameLayout rootView, @NonNull FastCheckBox checkBox,
      @NonNull RegularTextView sizeTv) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.sizeTv = sizeTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScreenshotTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScreenshotTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards lets parent supply layout params while this method
    // decides about attaching. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_screenshot_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScreenshotTitleBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress; a break leaves it on the missing view's ID, which the code
    // after the block reports.
    int id;
    missingId: {
      id = R.id.checkBox;
      FastCheckBox checkBox = rootView.findViewById(R.id.checkBox);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.sizeTv;
      RegularTextView sizeTv = rootView.findViewById(R.id.sizeTv);
      if (sizeTv == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ItemScreenshotTitleBinding((FrameLayout) rootView, checkBox, sizeTv);
    }
    // Turns the failed ID into its resource name, e.g. a missing sizeTv gives a message ending in
    // its package:id/sizeTv name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
