/*
 * Binds the notification screen layout's views to typed final fields, so callers can reach them
 * without repeated lookups. Either inflate overload builds the layout and passes its root to bind.
 * bind finds each of the ten child views by ID, checks that it is present, and hands all of them
 * with the root to the constructor. A missing view stops construction with an exception that names
 * its ID. The object only holds references, so callers still attach listeners, adapters and
 * content to the exposed views.
 */
package com.mobile.cleaner.speed.booster.android.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mobile.cleaner.speed.booster.android.master.R;
import com.mobile.cleaner.speed.booster.android.master.widget.ActionView;
import com.mobile.cleaner.speed.booster.android.master.widget.BoldTextView;
import com.mobile.cleaner.speed.booster.android.master.widget.FastCheckBox;
import com.mobile.cleaner.speed.booster.android.master.widget.MuteVideoView;
import com.mobile.cleaner.speed.booster.android.master.widget.SmallTitleView;
import com.mobile.cleaner.speed.booster.android.master.widget.ripple.RippleView;

public final class ActivityNotificationMainBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot. bind casts the view it is given to ConstraintLayout, so a
   * root of another type fails with ClassCastException before any field is set.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FastCheckBox allCheckBox;

  @NonNull
  public final RippleView allCheckRoot;

  @NonNull
  public final FrameLayout allRoot;

  @NonNull
  public final BoldTextView appsCountTv;

  @NonNull
  public final ActionView cleanBtn;

  @NonNull
  public final RecyclerView notiListView;

  @NonNull
  public final ActionView openPermissionBtn;

  @NonNull
  public final SmallTitleView titleView;

  @NonNull
  public final MuteVideoView videoView;

  @NonNull
  public final ViewFlipper viewflipper;

  /**
   * Stores the references as given without checking them. Only bind guarantees that each argument
   * was actually found under the same root.
   */
  public ActivityNotificationMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FastCheckBox allCheckBox, @NonNull RippleView allCheckRoot,
      @NonNull FrameLayout allRoot, @NonNull BoldTextView appsCountTv,
      @NonNull ActionView cleanBtn, @NonNull RecyclerView notiListView,
      @NonNull ActionView openPermissionBtn, @NonNull SmallTitleView titleView,
      @NonNull MuteVideoView videoView, @NonNull ViewFlipper viewflipper) {
    this.rootView = rootView;
    this.allCheckBox = allCheckBox;
    this.allCheckRoot = allCheckRoot;
    this.allRoot = allRoot;
    this.appsCountTv = appsCountTv;
    this.cleanBtn = cleanBtn;
    this.notiListView = notiListView;
    this.openPermissionBtn = openPermissionBtn;
    this.titleView = titleView;
    this.videoView = videoView;
    this.viewflipper = viewflipper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and adds the view afterwards. A non-null parent still
    // supplies layout parameters for the root. Passing attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_notification_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationMainBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before searching, so when the code breaks out of the block,
    // id names the first missing view in this order. A view missing further down is not reported
    // while an earlier one is also absent.
    missingId: {
      id = R.id.allCheckBox;
      FastCheckBox allCheckBox = rootView.findViewById(id);
      if (allCheckBox == null) {
        break missingId;
      }

      id = R.id.allCheckRoot;
      RippleView allCheckRoot = rootView.findViewById(id);
      if (allCheckRoot == null) {
        break missingId;
      }

      id = R.id.allRoot;
      FrameLayout allRoot = rootView.findViewById(id);
      if (allRoot == null) {
        break missingId;
      }

      id = R.id.appsCountTv;
      BoldTextView appsCountTv = rootView.findViewById(id);
      if (appsCountTv == null) {
        break missingId;
      }

      id = R.id.cleanBtn;
      ActionView cleanBtn = rootView.findViewById(id);
      if (cleanBtn == null) {
        break missingId;
      }

      id = R.id.notiListView;
      RecyclerView notiListView = rootView.findViewById(id);
      if (notiListView == null) {
        break missingId;
      }

      id = R.id.openPermissionBtn;
      ActionView openPermissionBtn = rootView.findViewById(id);
      if (openPermissionBtn == null) {
        break missingId;
      }

      id = R.id.titleView;
      SmallTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.videoView;
      MuteVideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.viewflipper;
      ViewFlipper viewflipper = rootView.findViewById(id);
      if (viewflipper == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views.
      return new ActivityNotificationMainBinding((ConstraintLayout) rootView, allCheckBox,
          allCheckRoot, allRoot, appsCountTv, cleanBtn, notiListView, openPermissionBtn, titleView,
          videoView, viewflipper);
    }
    // Turns the numeric ID into its resource name, of the form package:id/cleanBtn, so the
    // exception message can be read without looking up R values.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
