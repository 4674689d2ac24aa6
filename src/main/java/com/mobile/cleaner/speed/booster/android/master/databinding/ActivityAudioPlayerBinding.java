/*
 * Holds typed references to the FrameLayout root of the activity_audio_player layout and its five
 * required children. inflate builds the layout and passes it to bind, which looks up backView,
 * checkBox, deleteView, progressTv and viewPager in that order and throws, naming the first absent
 * one; otherwise it constructs the object.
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

public final class ActivityAudioPlayerBinding implements ViewBinding {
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
   * Stores the arguments as given; only bind checks them for null first.
   */
  public ActivityAudioPlayerBinding(@NonNull FrameLayout rootView,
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
  public static ActivityAudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so root stays the layout itself; the manual addView then
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_audio_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Each check sets id first, so a break leaves the failing id for the error lines below; if,
    // say, deleteView is absent, backView and checkBox have passed, and progressTv and viewPager
    // are never looked up.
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

      // Casting requires the root to be a FrameLayout; any other type throws ClassCastException
      // here.
      return new ActivityAudioPlayerBinding((FrameLayout) rootView, backView, checkBox, deleteView,
          progressTv, viewPager);
    }
    // The message carries the package:type/entry name of the first id that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
