/*
 * Wraps the activity_large_audio_main layout in an object with eighteen typed, final view fields:
 * the outer ConstraintLayout root and seventeen children found by id. Creation runs in one
 * direction. inflate creates the tree, bind resolves every child and then calls the constructor,
 * and getRoot returns the outer root for the caller to display. If any child is absent, bind
 * throws before an instance exists, so holders of this binding can use every field without null
 * checks. The fields are fixed at bind time and do not follow later changes to the tree.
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

public final class ActivityLargeAudioMainBinding implements ViewBinding {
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

  /**
   * This is a second ConstraintLayout found by id inside the tree. It is separate from rootView,
   * which is the cast top-level view returned by getRoot.
   */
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
   * The parameter order must match the argument order in bind. Several parameters share a type,
   * such as the FrameLayouts and BoldTextViews, so a swapped argument would still compile and
   * silently bind the wrong view.
   */
  public ActivityLargeAudioMainBinding(@NonNull ConstraintLayout rootView,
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
    // Returns the outer layout, not contentRoot. This is the view to hand to setContentView or to
    // a parent container.
    return rootView;
  }

  @NonNull
  public static ActivityLargeAudioMainBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload gives the root no parent and attaches it nowhere, which suits an activity's
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLargeAudioMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater create layout parameters for
    // that container while still returning the layout's own root. bind needs that root, because it
    // casts the root to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_large_audio_main, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because the call is made on parent without
      // a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLargeAudioMainBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // The seventeen lookups run in a fixed order, and each failure breaks out at once. For
    // example, if deleteTipsTv is missing, the first nine lookups succeed, the tenth returns null,
    // and id stays at R.id.deleteTipsTv.
    missingId: {
      id = R.id.actionView;
      // The variable type sets the cast inside findViewById. A view with the right id but another
      // class throws a ClassCastException at this assignment.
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

      // If two views in the tree share an id, findViewById returns only one of them, and only that
      // one is bound to the field.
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

      // Every local here has passed its null check. The single unchecked step left is the cast of
      // the top-level view, which throws a ClassCastException if the layout's root is not a
      // ConstraintLayout.
      return new ActivityLargeAudioMainBinding((ConstraintLayout) rootView, actionView, adWrapper,
          allCheckBox, allCheckRoot, allRoot, contentRoot, deleteResultRoot, deleteResultTips,
          deleteTipsRoot, deleteTipsTv, emptyRoot, fileSizeTv, imageCountTv, listview,
          scanProgressView, scanTips, titleView);
    }
    // id holds the value from the failed lookup, because the block was left through a break, not a
    // return. getResourceName turns it into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
