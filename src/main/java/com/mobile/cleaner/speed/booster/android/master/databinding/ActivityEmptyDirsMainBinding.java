/*
 * Wraps the inflated empty-directories screen layout and holds direct, typed references to its
 * root and 17 child views, so callers avoid repeated lookups. Either inflate overload loads the
 * layout and passes the root to bind, which looks up each required child by ID and builds the
 * binding through the constructor. bind can also be called alone on a view that was inflated
 * elsewhere. Instances are immutable: every reference is set once in the constructor and exposed
 * as a public final field.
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

/**
 * Each field holds a view found under rootView by the matching R.id, and bind makes sure none of
 * them is null before the object exists.
 */
public final class ActivityEmptyDirsMainBinding implements ViewBinding {
  /**
   * The root returned by getRoot, which is the view bind received, cast to ConstraintLayout.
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
   * Stores the given references without checking them, so null checks depend on going through bind
   * rather than calling this constructor directly.
   */
  public ActivityEmptyDirsMainBinding(@NonNull ConstraintLayout rootView,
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent, which leaves the root unattached and without
   * parent-based layout params.
   */
  @NonNull
  public static ActivityEmptyDirsMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it; parent supplies layout params, and attachToParent decides
   * whether the root is added to it.
   */
  @NonNull
  public static ActivityEmptyDirsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching, so it returns the inflated root itself
    // rather than parent, and bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_empty_dirs_main, parent, false);
    // Attaching calls parent.addView, so a caller passing true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the required views in a fixed order and throws on the first one that is absent, so a
   * layout missing several IDs reports only the earliest in this order.
   */
  @NonNull
  public static ActivityEmptyDirsMainBinding bind(@NonNull View rootView) {
    // Always holds the ID of the view being looked up, so after a break it names exactly the view
    // that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block and reaches the throw below, so the
    // constructor runs only when all 17 lookups succeed.
    missingId: {
      id = R.id.actionView;
      ActionView actionView = (ActionView) rootView.findViewById(id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.adWrapper;
      FrameLayout adWrapper = (FrameLayout) rootView.findViewById(id);
      if (adWrapper == null) {
        break missingId;
      }

      id = R.id.allCheckBox;
      FastCheckBox allCheckBox = (FastCheckBox) rootView.findViewById(id);
      if (allCheckBox == null) {
        break missingId;
      }

      id = R.id.allCheckRoot;
      RippleView allCheckRoot = (RippleView) rootView.findViewById(id);
      if (allCheckRoot == null) {
        break missingId;
      }

      id = R.id.allRoot;
      FrameLayout allRoot = (FrameLayout) rootView.findViewById(id);
      if (allRoot == null) {
        break missingId;
      }

      id = R.id.contentRoot;
      ConstraintLayout contentRoot = (ConstraintLayout) rootView.findViewById(id);
      if (contentRoot == null) {
        break missingId;
      }

      id = R.id.deleteResultRoot;
      FrameLayout deleteResultRoot = (FrameLayout) rootView.findViewById(id);
      if (deleteResultRoot == null) {
        break missingId;
      }

      id = R.id.deleteResultTips;
      BoldTextView deleteResultTips = (BoldTextView) rootView.findViewById(id);
      if (deleteResultTips == null) {
        break missingId;
      }

      id = R.id.deleteTipsRoot;
      FrameLayout deleteTipsRoot = (FrameLayout) rootView.findViewById(id);
      if (deleteTipsRoot == null) {
        break missingId;
      }

      id = R.id.deleteTipsTv;
      BoldTextView deleteTipsTv = (BoldTextView) rootView.findViewById(id);
      if (deleteTipsTv == null) {
        break missingId;
      }

      id = R.id.emptyRoot;
      LinearLayout emptyRoot = (LinearLayout) rootView.findViewById(id);
      if (emptyRoot == null) {
        break missingId;
      }

      id = R.id.fileSizeTv;
      BoldTextView fileSizeTv = (BoldTextView) rootView.findViewById(id);
      if (fileSizeTv == null) {
        break missingId;
      }

      id = R.id.imageCountTv;
      BoldTextView imageCountTv = (BoldTextView) rootView.findViewById(id);
      if (imageCountTv == null) {
        break missingId;
      }

      id = R.id.listview;
      RecyclerView listview = (RecyclerView) rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.scanProgressView;
      ScanProgressView scanProgressView = (ScanProgressView) rootView.findViewById(id);
      if (scanProgressView == null) {
        break missingId;
      }

      id = R.id.scanTips;
      BoldTextView scanTips = (BoldTextView) rootView.findViewById(id);
      if (scanTips == null) {
        break missingId;
      }

      id = R.id.titleView;
      SmallTitleView titleView = (SmallTitleView) rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, even when
      // every child was found.
      return new ActivityEmptyDirsMainBinding((ConstraintLayout) rootView, actionView, adWrapper,
          allCheckBox, allCheckRoot, allRoot, contentRoot, deleteResultRoot, deleteResultTips,
          deleteTipsRoot, deleteTipsTv, emptyRoot, fileSizeTv, imageCountTv, listview,
          scanProgressView, scanTips, titleView);
    }
    // Converts the numeric ID into its resource name in package:type/entry form, which makes the
    // error message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing required view as NullPointerException, naming the view that broke out of
    // the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
