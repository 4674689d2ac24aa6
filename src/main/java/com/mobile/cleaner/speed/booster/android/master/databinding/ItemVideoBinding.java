/*
 * Binds the item_video layout, with a FrameLayout root, to a holder with two time labels, a play
 * control, a seek bar and a VideoView. The inflate overloads inflate the layout, add it to a
 * parent if asked, and call bind. bind looks up endTime, playBtn, seekBar, startTime and videoView
 * in that order, and it throws NullPointerException naming the first one it cannot find. Only an
 * instance built by bind is known to have all five child fields set.
 */
package com.mobile.cleaner.speed.booster.android.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;

import com.mobile.cleaner.speed.booster.android.master.R;
import com.mobile.cleaner.speed.booster.android.master.widget.RegularTextView;

public final class ItemVideoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RegularTextView endTime;

  /**
   * Typed as plain View, so the play control can be any view class carrying the playBtn ID.
   */
  @NonNull
  public final View playBtn;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final RegularTextView startTime;

  @NonNull
  public final VideoView videoView;

  public ItemVideoBinding(@NonNull FrameLayout rootView, @NonNull RegularTextView endTime,
      @NonNull View playBtn, @NonNull AppCompatSeekBar seekBar, @NonNull RegularTextView startTime,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.endTime = endTime;
    this.playBtn = playBtn;
    this.seekBar = seekBar;
    this.startTime = startTime;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent only supplies layout params at inflation; attaching is done by addView below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoBinding bind(@NonNull View rootView) {
    // Set to each view's ID just before its lookup, so a break leaves the ID of the missing view
    // for the message.
    int id;
    missingId: {
      id = R.id.endTime;
      RegularTextView endTime = rootView.findViewById(R.id.endTime);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.playBtn;
      // A plain View lookup accepts any class, so this check fails only if the ID is absent.
      View playBtn = rootView.findViewById(R.id.playBtn);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.seekBar;
      // The result is assigned to AppCompatSeekBar, so a view with this ID of some other class
      // causes a ClassCastException rather than the missing-view exception.
      AppCompatSeekBar seekBar = rootView.findViewById(R.id.seekBar);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.startTime;
      RegularTextView startTime = rootView.findViewById(R.id.startTime);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = rootView.findViewById(R.id.videoView);
      if (videoView == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new ItemVideoBinding((FrameLayout) rootView, endTime, playBtn, seekBar, startTime,
          videoView);
    }
    // Converts the failed ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
