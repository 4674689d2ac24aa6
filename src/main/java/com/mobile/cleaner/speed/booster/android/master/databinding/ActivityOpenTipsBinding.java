/*
 * Binds the tips layout, whose root is a FrameLayout, to fields for a close control, a hand view
 * and a sliding switch. inflate builds the layout and defers to bind. bind looks up the three
 * children by ID and throws, naming the first one absent, if any is missing.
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
import com.mobile.cleaner.speed.booster.android.master.widget.SlidingSwtichView;

public final class ActivityOpenTipsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View closeBtn;

  @NonNull
  public final View handView;

  /**
   * Same object as rootView. bind casts the root itself instead of searching for it, so this field
   * has no ID and no presence check.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final SlidingSwtichView switchBtn;

  public ActivityOpenTipsBinding(@NonNull FrameLayout rootView, @NonNull View closeBtn,
      @NonNull View handView, @NonNull FrameLayout root, @NonNull SlidingSwtichView switchBtn) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.handView = handView;
    this.root = root;
    this.switchBtn = switchBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view by hand only when asked. Passing attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_open_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenTipsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so the message after this block names the lookup that returned
    // null.
    missingId: {
      id = R.id.closeBtn;
      View closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.handView;
      View handView = rootView.findViewById(id);
      if (handView == null) {
        break missingId;
      }

      // Neither a lookup nor a null check happens here. The cast throws ClassCastException if the
      // root is not a FrameLayout.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.switchBtn;
      SlidingSwtichView switchBtn = rootView.findViewById(id);
      if (switchBtn == null) {
        break missingId;
      }

      return new ActivityOpenTipsBinding((FrameLayout) rootView, closeBtn, handView, root,
          switchBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
