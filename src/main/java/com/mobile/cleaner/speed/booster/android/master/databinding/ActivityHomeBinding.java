/*
 * Binds the home screen layout and holds typed references to its FrameLayout root, a bottom
 * LinearLayout, a QuitView, three tab frames and a ViewPager. inflate loads the layout and hands
 * the root to bind, which finds each child by ID and passes them to the constructor. If a child is
 * missing, bind throws instead of returning.
 */
package com.mobile.cleaner.speed.booster.android.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.mobile.cleaner.speed.booster.android.master.R;
import com.mobile.cleaner.speed.booster.android.master.widget.QuitView;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final QuitView quitView;

  @NonNull
  public final FrameLayout tabDiscover;

  @NonNull
  public final FrameLayout tabHome;

  @NonNull
  public final FrameLayout tabMe;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Assigns the references as given; bind is the path that guarantees they are non-null.
   */
  public ActivityHomeBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout bottom,
      @NonNull QuitView quitView, @NonNull FrameLayout tabDiscover, @NonNull FrameLayout tabHome,
      @NonNull FrameLayout tabMe, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.quitView = quitView;
    this.tabDiscover = tabDiscover;
    this.tabHome = tabHome;
    this.tabMe = tabMe;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent,
    // and a given parent still supplies layout params; the root is attached afterwards if the
    // caller requested it.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup so the error message can name the view that failed.
    int id;
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = (LinearLayout) rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.quitView;
      QuitView quitView = (QuitView) rootView.findViewById(id);
      if (quitView == null) {
        break missingId;
      }

      id = R.id.tabDiscover;
      FrameLayout tabDiscover = (FrameLayout) rootView.findViewById(id);
      if (tabDiscover == null) {
        break missingId;
      }

      id = R.id.tabHome;
      FrameLayout tabHome = (FrameLayout) rootView.findViewById(id);
      if (tabHome == null) {
        break missingId;
      }

      id = R.id.tabMe;
      FrameLayout tabMe = (FrameLayout) rootView.findViewById(id);
      if (tabMe == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast fails after all six children have been found.
      return new ActivityHomeBinding((FrameLayout) rootView, bottom, quitView, tabDiscover, tabHome,
          tabMe, viewPager);
    }
    // getResourceName turns the numeric ID into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
