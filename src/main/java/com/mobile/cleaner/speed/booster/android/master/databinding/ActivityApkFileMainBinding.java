/*
 * Gathers the views of the activity_apk_file_main layout into one object, so callers reach each
 * required child through a typed final field instead of making their own findViewById calls. Both
 * inflate methods build the layout and end in bind, and bind also accepts a tree inflated
 * elsewhere. bind looks up 27 child ids in a fixed order and throws at the first one it cannot
 * find; otherwise it passes them with the root to the constructor. Apart from the optional addView
 * in inflate, nothing here changes the views.
 */
package com.mobile.cleaner.speed.booster.android.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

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
 * Implements ViewBinding so code written against that interface can reach the root through
 * getRoot; every field is final and set once in the constructor.
 */
public final class ActivityApkFileMainBinding implements ViewBinding {
  /**
   * The layout's top view itself, which bind casts rather than finds by id; every other field is a
   * view located within its tree.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ActionView actionView;

  @NonNull
  public final FrameLayout adWrapper;

  @NonNull
  public final RippleView allInstalledCheckRoot;

  @NonNull
  public final FrameLayout allInstalltedRoot;

  @NonNull
  public final FastCheckBox allNotInCheckBox;

  @NonNull
  public final RippleView allNotInCheckRoot;

  @NonNull
  public final FrameLayout allNotInRoot;

  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final ViewSwitcher contentSwitcher;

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
  public final FastCheckBox installedCheckBox;

  @NonNull
  public final BoldTextView installedCountTv;

  /**
   * Filled in bind from R.id.installedIistview; the field name and the layout id are separate, so
   * renaming the id in the layout also means changing that lookup.
   */
  @NonNull
  public final RecyclerView installedIistview;

  @NonNull
  public final BoldTextView installtedfileSizeTv;

  @NonNull
  public final BoldTextView notInCountTv;

  @NonNull
  public final RecyclerView notInListview;

  @NonNull
  public final BoldTextView notInfileSizeTv;

  @NonNull
  public final ScanProgressView scanProgressView;

  @NonNull
  public final BoldTextView scanTips;

  @NonNull
  public final LinearLayout switchRoot;

  @NonNull
  public final FrameLayout tabInstalled;

  @NonNull
  public final FrameLayout tabNotInstalled;

  @NonNull
  public final SmallTitleView titleView;

  public ActivityApkFileMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionView actionView, @NonNull FrameLayout adWrapper,
      @NonNull RippleView allInstalledCheckRoot, @NonNull FrameLayout allInstalltedRoot,
      @NonNull FastCheckBox allNotInCheckBox, @NonNull RippleView allNotInCheckRoot,
      @NonNull FrameLayout allNotInRoot, @NonNull ConstraintLayout contentRoot,
      @NonNull ViewSwitcher contentSwitcher, @NonNull FrameLayout deleteResultRoot,
      @NonNull BoldTextView deleteResultTips, @NonNull FrameLayout deleteTipsRoot,
      @NonNull BoldTextView deleteTipsTv, @NonNull LinearLayout emptyRoot,
      @NonNull FastCheckBox installedCheckBox, @NonNull BoldTextView installedCountTv,
      @NonNull RecyclerView installedIistview, @NonNull BoldTextView installtedfileSizeTv,
      @NonNull BoldTextView notInCountTv, @NonNull RecyclerView notInListview,
      @NonNull BoldTextView notInfileSizeTv, @NonNull ScanProgressView scanProgressView,
      @NonNull BoldTextView scanTips, @NonNull LinearLayout switchRoot,
      @NonNull FrameLayout tabInstalled, @NonNull FrameLayout tabNotInstalled,
      @NonNull SmallTitleView titleView) {
    this.rootView = rootView;
    this.actionView = actionView;
    this.adWrapper = adWrapper;
    this.allInstalledCheckRoot = allInstalledCheckRoot;
    this.allInstalltedRoot = allInstalltedRoot;
    this.allNotInCheckBox = allNotInCheckBox;
    this.allNotInCheckRoot = allNotInCheckRoot;
    this.allNotInRoot = allNotInRoot;
    this.contentRoot = contentRoot;
    this.contentSwitcher = contentSwitcher;
    this.deleteResultRoot = deleteResultRoot;
    this.deleteResultTips = deleteResultTips;
    this.deleteTipsRoot = deleteTipsRoot;
    this.deleteTipsTv = deleteTipsTv;
    this.emptyRoot = emptyRoot;
    this.installedCheckBox = installedCheckBox;
    this.installedCountTv = installedCountTv;
    this.installedIistview = installedIistview;
    this.installtedfileSizeTv = installtedfileSizeTv;
    this.notInCountTv = notInCountTv;
    this.notInListview = notInListview;
    this.notInfileSizeTv = notInfileSizeTv;
    this.scanProgressView = scanProgressView;
    this.scanTips = scanTips;
    this.switchRoot = switchRoot;
    this.tabInstalled = tabInstalled;
    this.tabNotInstalled = tabNotInstalled;
    this.titleView = titleView;
  }

  /**
   * Narrows the interface's View return type to ConstraintLayout, so callers get the typed root
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the root are not turned into layout
   * params; use the three-argument form when a parent's params matter.
   */
  @NonNull
  public static ActivityApkFileMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to LayoutInflater only for the root's layout params, always with attachToRoot
   * false, then adds the view itself when attachToParent is true; that addView call dereferences
   * parent, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivityApkFileMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_apk_file_main, parent, false);
    // Attaching here rather than through LayoutInflater keeps root as the inflated layout: inflate
    // with attachToRoot true returns the parent, which bind would then treat as the root.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing, the exception comes after root
    // is already in parent.
    return bind(root);
  }

  /**
   * Checks and collects views from a tree that already exists; rootView must be a
   * ConstraintLayout, since the last step casts it, and must contain all 27 ids.
   */
  @NonNull
  public static ActivityApkFileMainBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and assigned before each lookup, so after a break it
    // still holds the id that failed and the error path below can name it.
    int id;
    // Any break leaves the block past its return and lands on the shared error path; the label and
    // the later String can both be called missingId because Java keeps labels in their own
    // namespace.
    missingId: {
      id = R.id.actionView;
      // findViewById searches rootView and its descendants and returns null when no view has the
      // id; a view with this id but another class throws ClassCastException at the assignment
      // instead.
      ActionView actionView = rootView.findViewById(id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.adWrapper;
      FrameLayout adWrapper = rootView.findViewById(id);
      if (adWrapper == null) {
        break missingId;
      }

      id = R.id.allInstalledCheckRoot;
      RippleView allInstalledCheckRoot = rootView.findViewById(id);
      if (allInstalledCheckRoot == null) {
        break missingId;
      }

      id = R.id.allInstalltedRoot;
      FrameLayout allInstalltedRoot = rootView.findViewById(id);
      if (allInstalltedRoot == null) {
        break missingId;
      }

      id = R.id.allNotInCheckBox;
      FastCheckBox allNotInCheckBox = rootView.findViewById(id);
      if (allNotInCheckBox == null) {
        break missingId;
      }

      id = R.id.allNotInCheckRoot;
      RippleView allNotInCheckRoot = rootView.findViewById(id);
      if (allNotInCheckRoot == null) {
        break missingId;
      }

      id = R.id.allNotInRoot;
      FrameLayout allNotInRoot = rootView.findViewById(id);
      if (allNotInRoot == null) {
        break missingId;
      }

      id = R.id.contentRoot;
      ConstraintLayout contentRoot = rootView.findViewById(id);
      if (contentRoot == null) {
        break missingId;
      }

      // Lookups run in field order: if contentSwitcher is the first view absent, the eight lookups
      // before it have passed, id equals R.id.contentSwitcher, and the break skips the eighteen
      // after it.
      id = R.id.contentSwitcher;
      ViewSwitcher contentSwitcher = rootView.findViewById(id);
      if (contentSwitcher == null) {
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

      id = R.id.installedCheckBox;
      FastCheckBox installedCheckBox = rootView.findViewById(id);
      if (installedCheckBox == null) {
        break missingId;
      }

      id = R.id.installedCountTv;
      BoldTextView installedCountTv = rootView.findViewById(id);
      if (installedCountTv == null) {
        break missingId;
      }

      id = R.id.installedIistview;
      RecyclerView installedIistview = rootView.findViewById(id);
      if (installedIistview == null) {
        break missingId;
      }

      id = R.id.installtedfileSizeTv;
      BoldTextView installtedfileSizeTv = rootView.findViewById(id);
      if (installtedfileSizeTv == null) {
        break missingId;
      }

      id = R.id.notInCountTv;
      BoldTextView notInCountTv = rootView.findViewById(id);
      if (notInCountTv == null) {
        break missingId;
      }

      id = R.id.notInListview;
      RecyclerView notInListview = rootView.findViewById(id);
      if (notInListview == null) {
        break missingId;
      }

      id = R.id.notInfileSizeTv;
      BoldTextView notInfileSizeTv = rootView.findViewById(id);
      if (notInfileSizeTv == null) {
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

      id = R.id.switchRoot;
      LinearLayout switchRoot = rootView.findViewById(id);
      if (switchRoot == null) {
        break missingId;
      }

      id = R.id.tabInstalled;
      FrameLayout tabInstalled = rootView.findViewById(id);
      if (tabInstalled == null) {
        break missingId;
      }

      id = R.id.tabNotInstalled;
      FrameLayout tabNotInstalled = rootView.findViewById(id);
      if (tabNotInstalled == null) {
        break missingId;
      }

      id = R.id.titleView;
      SmallTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The cast makes a ConstraintLayout root a precondition: any other root type throws
      // ClassCastException here, after every id lookup has already passed.
      return new ActivityApkFileMainBinding((ConstraintLayout) rootView, actionView, adWrapper,
          allInstalledCheckRoot, allInstalltedRoot, allNotInCheckBox, allNotInCheckRoot, allNotInRoot,
          contentRoot, contentSwitcher, deleteResultRoot, deleteResultTips, deleteTipsRoot,
          deleteTipsTv, emptyRoot, installedCheckBox, installedCountTv, installedIistview,
          installtedfileSizeTv, notInCountTv, notInListview, notInfileSizeTv, scanProgressView,
          scanTips, switchRoot, tabInstalled, tabNotInstalled, titleView);
    }
    // getResourceName turns the saved integer id into a name of the form package:type/entry, so
    // the message names the view; only the first missing id in lookup order is reported, even if
    // others are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
