/*
 * Binds the permission screen layout to final fields: a title view plus six pairs, each made of a
 * RippleView button and a FrameLayout container. inflate creates the layout and passes the root to
 * bind. bind searches thirteen child IDs in a fixed order and builds the binding only if every one
 * is found; otherwise it throws, naming the first absent ID. The root must be a ConstraintLayout
 * for the cast in bind to succeed.
 */
package com.mobile.cleaner.speed.booster.android.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.cleaner.speed.booster.android.master.R;
import com.mobile.cleaner.speed.booster.android.master.widget.SmallTitleView;
import com.mobile.cleaner.speed.booster.android.master.widget.ripple.RippleView;

public final class ActivityPermissionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Buttons and containers come in pairs sharing a prefix: acc, display, notiAcc, notification,
   * storage and usage. Each is a separate lookup, so a layout that keeps the button but drops its
   * container still fails in bind.
   */
  @NonNull
  public final RippleView accBtn;

  @NonNull
  public final FrameLayout accRoot;

  @NonNull
  public final RippleView displayBtn;

  @NonNull
  public final FrameLayout displayRoot;

  @NonNull
  public final RippleView notiAccBtn;

  @NonNull
  public final FrameLayout notiAccRoot;

  @NonNull
  public final RippleView notificationBtn;

  @NonNull
  public final FrameLayout notificationRoot;

  @NonNull
  public final RippleView storageBtn;

  @NonNull
  public final FrameLayout storageRoot;

  @NonNull
  public final SmallTitleView titleView;

  @NonNull
  public final RippleView usageBtn;

  @NonNull
  public final FrameLayout usageRoot;

  /**
   * Takes the fourteen views in field order. The RippleView and FrameLayout parameters alternate,
   * so two arguments of the same type swapped by mistake still compile and end up in the wrong
   * fields.
   */
  public ActivityPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RippleView accBtn, @NonNull FrameLayout accRoot, @NonNull RippleView displayBtn,
      @NonNull FrameLayout displayRoot, @NonNull RippleView notiAccBtn,
      @NonNull FrameLayout notiAccRoot, @NonNull RippleView notificationBtn,
      @NonNull FrameLayout notificationRoot, @NonNull RippleView storageBtn,
      @NonNull FrameLayout storageRoot, @NonNull SmallTitleView titleView,
      @NonNull RippleView usageBtn, @NonNull FrameLayout usageRoot) {
    this.rootView = rootView;
    this.accBtn = accBtn;
    this.accRoot = accRoot;
    this.displayBtn = displayBtn;
    this.displayRoot = displayRoot;
    this.notiAccBtn = notiAccBtn;
    this.notiAccRoot = notiAccRoot;
    this.notificationBtn = notificationBtn;
    this.notificationRoot = notificationRoot;
    this.storageBtn = storageBtn;
    this.storageRoot = storageRoot;
    this.titleView = titleView;
    this.usageBtn = usageBtn;
    this.usageRoot = usageRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. Attachment happens only through the explicit
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID currently being searched. On the first null result, the break skips
    // the constructor call, and id then names that view in the exception.
    missingId: {
      id = R.id.accBtn;
      RippleView accBtn = rootView.findViewById(id);
      if (accBtn == null) {
        break missingId;
      }

      id = R.id.accRoot;
      FrameLayout accRoot = rootView.findViewById(id);
      if (accRoot == null) {
        break missingId;
      }

      id = R.id.displayBtn;
      RippleView displayBtn = rootView.findViewById(id);
      if (displayBtn == null) {
        break missingId;
      }

      id = R.id.displayRoot;
      FrameLayout displayRoot = rootView.findViewById(id);
      if (displayRoot == null) {
        break missingId;
      }

      id = R.id.notiAccBtn;
      RippleView notiAccBtn = rootView.findViewById(id);
      if (notiAccBtn == null) {
        break missingId;
      }

      id = R.id.notiAccRoot;
      FrameLayout notiAccRoot = rootView.findViewById(id);
      if (notiAccRoot == null) {
        break missingId;
      }

      id = R.id.notificationBtn;
      RippleView notificationBtn = rootView.findViewById(id);
      if (notificationBtn == null) {
        break missingId;
      }

      id = R.id.notificationRoot;
      FrameLayout notificationRoot = rootView.findViewById(id);
      if (notificationRoot == null) {
        break missingId;
      }

      id = R.id.storageBtn;
      RippleView storageBtn = rootView.findViewById(id);
      if (storageBtn == null) {
        break missingId;
      }

      id = R.id.storageRoot;
      FrameLayout storageRoot = rootView.findViewById(id);
      if (storageRoot == null) {
        break missingId;
      }

      id = R.id.titleView;
      SmallTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.usageBtn;
      RippleView usageBtn = rootView.findViewById(id);
      if (usageBtn == null) {
        break missingId;
      }

      id = R.id.usageRoot;
      FrameLayout usageRoot = rootView.findViewById(id);
      if (usageRoot == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast is the one place where a root of
      // the wrong type is rejected.
      return new ActivityPermissionBinding((ConstraintLayout) rootView, accBtn, accRoot,
          displayBtn, displayRoot, notiAccBtn, notiAccRoot, notificationBtn, notificationRoot,
          storageBtn, storageRoot, titleView, usageBtn, usageRoot);
    }
    // getResourceName yields a name such as package:id/usageRoot. It is used only to build the
    // message of the NullPointerException thrown for the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
