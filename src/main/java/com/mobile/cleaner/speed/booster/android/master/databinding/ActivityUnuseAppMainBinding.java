/*
 * Holds typed references to the views of the activity_unuse_app_main layout so callers reach them
 * without repeated lookups. Either inflate overload creates the layout and hands its root to bind.
 * bind looks up each of the seventeen child views by id and stops with an exception at the first
 * one that is absent. The constructor only stores what bind found. The field references never
 * change after construction, and getRoot returns the ConstraintLayout at the top of the layout.
 */
package com.mobile.cleaner.speed.booster.android.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mobile.cleaner.speed.booster.android.master.R;
import com.mobile.cleaner.speed.booster.android.master.widget.ActionView;
import com.mobile.cleaner.speed.booster.android.master.widget.BoldTextView;
import com.mobile.cleaner.speed.booster.android.master.widget.FastCheckBox;
import com.mobile.cleaner.speed.booster.android.master.widget.ScanProgressView;
import com.mobile.cleaner.speed.booster.android.master.widget.SmallTitleView;
import com.mobile.cleaner.speed.booster.android.master.widget.ripple.RippleView;

public final class ActivityUnuseAppMainBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. bind casts the root it receives to this type, so the layout's
   * root element must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ActionView actionView;

  @NonNull
  public final FrameLayout adWrapper;

  @NonNull
  public final FastCheckBox allCheckBox;

  @NonNull
  public final RippleView allCheckRoot;

  @NonNull
  public final FrameLayout allRoot;

  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final FrameLayout deleteResultRoot;

  @NonNull
  public final BoldTextView deleteResultTips;

  @NonNull
  public final FrameLayout deleteTipsRoot;

  @NonNull
  public final BoldTextView deleteTipsTv;

  @NonNull
  public final LinearLayout emptyRoot;

  @NonNull
  public final BoldTextView fileSizeTv;

  @NonNull
  public final BoldTextView imageCountTv;

  @NonNull
  public final RecyclerView listview;

  @NonNull
  public final ScanProgressView scanProgressView;

  @NonNull
  public final BoldTextView scanTips;

  @NonNull
  public final SmallTitleView titleView;

  /**
   * Stores the views exactly as given and does no lookup or null check of its own. bind is the
   * path that ensures every argument was found, so a direct caller must supply non-null views
   * itself.
   */
  public ActivityUnuseAppMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionView actionView, @NonNull FrameLayout adWrapper,
      @NonNull FastCheckBox allCheckBox, @NonNull RippleView allCheckRoot,
      @NonNull FrameLayout allRoot, @NonNull ConstraintLayout contentRoot,
      @NonNull FrameLayout deleteResultRoot, @NonNull BoldTextView deleteResultTips,
      @NonNull FrameLayout deleteTipsRoot, @NonNull BoldTextView deleteTipsTv,
      @NonNull LinearLayout emptyRoot, @NonNull BoldTextView fileSizeTv,
      @NonNull BoldTextView imageCountTv, @NonNull RecyclerView listview,
      @NonNull ScanProgressView scanProgressView, @NonNull BoldTextView scanTips,
      @NonNull SmallTitleView titleView) {
    this.rootView = rootView;
    this.actionView = actionView;
    this.adWrapper = adWrapper;
    this.allCheckBox = allCheckBox;
    this.allCheckRoot = allCheckRoot;
    this.allRoot = allRoot;
    this.contentRoot = contentRoot;
    this.deleteResultRoot = deleteResultRoot;
    this.deleteResultTips = deleteResultTips;
    this.deleteTipsRoot = deleteTipsRoot;
    this.deleteTipsTv = deleteTipsTv;
    this.emptyRoot = emptyRoot;
    this.fileSizeTv = fileSizeTv;
    this.imageCountTv = imageCountTv;
    this.listview = listview;
    this.scanProgressView = scanProgressView;
    this.scanTips = scanTips;
    this.titleView = titleView;
  }

  /**
   * Satisfies ViewBinding by returning the layout's top view, the one to attach to a window or
   * parent container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container: the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityUnuseAppMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so the root receives layout params from it, and always with
   * attach set to false. When attachToParent is true the root is added by hand afterwards, so
   * parent must be non-null in that case or addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityUnuseAppMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_unuse_app_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup writes its id into the shared id variable before searching. When a search returns
   * null, the break leaves the labeled block with id naming the absent view. Checks run in field
   * order, so only the first missing view is reported. For example, if both adWrapper and listview
   * are absent, the message names adWrapper.
   */
  @NonNull
  public static ActivityUnuseAppMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionView;
      ActionView actionView = rootView.findViewById(id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.adWrapper;
      FrameLayout adWrapper = rootView.findViewById(id);
      if (adWrapper == null) {
        break missingId;
      }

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

      id = R.id.contentRoot;
      ConstraintLayout contentRoot = rootView.findViewById(id);
      if (contentRoot == null) {
        break missingId;
      }

      id = R.id.deleteResultRoot;
      FrameLayout deleteResultRoot = rootView.findViewById(id);
      if (deleteResultRoot == null) {
        break missingId;
      }

      id = R.id.deleteResultTips;
      BoldTextView deleteResultTips = rootView.findViewById(id);
      if (deleteResultTips == null) {
        break missingId;
      }

      id = R.id.deleteTipsRoot;
      FrameLayout deleteTipsRoot = rootView.findViewById(id);
      if (deleteTipsRoot == null) {
        break missingId;
      }

      id = R.id.deleteTipsTv;
      BoldTextView deleteTipsTv = rootView.findViewById(id);
      if (deleteTipsTv == null) {
        break missingId;
      }

      id = R.id.emptyRoot;
      LinearLayout emptyRoot = rootView.findViewById(id);
      if (emptyRoot == null) {
        break missingId;
      }

      id = R.id.fileSizeTv;
      BoldTextView fileSizeTv = rootView.findViewById(id);
      if (fileSizeTv == null) {
        break missingId;
      }

      id = R.id.imageCountTv;
      BoldTextView imageCountTv = rootView.findViewById(id);
      if (imageCountTv == null) {
        break missingId;
      }

      id = R.id.listview;
      RecyclerView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.scanProgressView;
      ScanProgressView scanProgressView = rootView.findViewById(id);
      if (scanProgressView == null) {
        break missingId;
      }

      id = R.id.scanTips;
      BoldTextView scanTips = rootView.findViewById(id);
      if (scanTips == null) {
        break missingId;
      }

      id = R.id.titleView;
      SmallTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast throws ClassCastException if
      // the root view is not a ConstraintLayout.
      return new ActivityUnuseAppMainBinding((ConstraintLayout) rootView, actionView, adWrapper,
          allCheckBox, allCheckRoot, allRoot, contentRoot, deleteResultRoot, deleteResultTips,
          deleteTipsRoot, deleteTipsTv, emptyRoot, fileSizeTv, imageCountTv, listview,
          scanProgressView, scanTips, titleView);
    }
    // Converts the numeric id into its package:type/entry resource name so the exception message
    // identifies the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
