/*
 * Binds the activity_video_player layout: inflate creates the layout, and bind resolves its five
 * child views by id into final fields, throwing on the first one that is absent. getRoot returns
 * the FrameLayout at the top of the layout. The same RoundRippleView type is used for both
 * backView and deleteView, so they are told apart only by their ids.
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
import com.mobile.cleaner.speed.booster.android.master.widget.NoCacheViewPager;
import com.mobile.cleaner.speed.booster.android.master.widget.ripple.RoundRippleView;

public final class ActivityVideoPlayerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RoundRippleView backView;

  @NonNull
  public final FastCheckBox checkBox;

  @NonNull
  public final RoundRippleView deleteView;

  @NonNull
  public final BoldTextView progressTv;

  @NonNull
  public final NoCacheViewPager viewPager;

  /**
   * Only assigns fields and checks nothing; the non-null guarantee comes from bind having found
   * each view.
   */
  public ActivityVideoPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull RoundRippleView backView, @NonNull FastCheckBox checkBox,
      @NonNull RoundRippleView deleteView, @NonNull BoldTextView progressTv,
      @NonNull NoCacheViewPager viewPager) {
    this.rootView = rootView;
    this.backView = backView;
    this.checkBox = checkBox;
    this.deleteView = deleteView;
    this.progressTv = progressTv;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false so the parent only supplies layout params, then adds the
   * root itself when asked. A null parent with attachToParent true fails at addView.
   */
  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each search so that, after a break, it holds the id of the first view found
   * missing, checked in the order backView, checkBox, deleteView, progressTv, viewPager.
   */
  @NonNull
  public static ActivityVideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backView;
      RoundRippleView backView = rootView.findViewById(id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.checkBox;
      FastCheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.deleteView;
      RoundRippleView deleteView = rootView.findViewById(id);
      if (deleteView == null) {
        break missingId;
      }

      id = R.id.progressTv;
      BoldTextView progressTv = rootView.findViewById(id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NoCacheViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed. The cast requires the layout's root element to
      // be a FrameLayout, otherwise ClassCastException.
      return new ActivityVideoPlayerBinding((FrameLayout) rootView, backView, checkBox, deleteView,
          progressTv, viewPager);
    }
    // The resource name in package:type/entry form makes the failure message name the missing view
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
