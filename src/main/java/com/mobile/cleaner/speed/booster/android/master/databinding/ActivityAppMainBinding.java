/*
 * Gathers the views of the activity_app_main layout into one object with a typed final field per
 * required child. The inflate methods build the layout and hand it to bind, which checks 17 child
 * ids in a fixed order and throws, naming the first absent one; otherwise it builds the object
 * with the ConstraintLayout root. The object only keeps references; the one change to the view
 * tree is the optional addView in inflate.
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

public final class ActivityAppMainBinding implements ViewBinding {
  /**
   * Not looked up by id; bind casts the view it was given, so this is the root and the other 17
   * fields lie within it.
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
   * Copies the arguments without checks; bind is the path that ensures each one is non-null before
   * calling it.
   */
  public ActivityAppMainBinding(@NonNull ConstraintLayout rootView,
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
   * Returns the root typed as ConstraintLayout, narrowing the View return type of ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach, so the root's layout_ attributes
   * yield no layout params.
   */
  @NonNull
  public static ActivityAppMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, only supplies layout params during inflation; attachToParent true needs a
   * non-null parent because addView is called on it.
   */
  @NonNull
  public static ActivityAppMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_app_main, parent, false);
    // Adding the view here, rather than inflating with attachToRoot true, keeps root pointing at
    // the layout instead of at parent, and the layout is what bind must receive.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppMainBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check jumps past the return to the error lines, with id still set to the
    // lookup that failed.
    missingId: {
      id = R.id.actionView;
      // Returns null when neither rootView nor any descendant has this id; a view of another class
      // under this id would throw ClassCastException at the assignment instead.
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

      // Example: if fileSizeTv is the first missing view, eleven lookups have passed, id holds
      // R.id.fileSizeTv, and the five lookups after it are never tried.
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

      // Reached only when all 17 lookups found a view; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityAppMainBinding((ConstraintLayout) rootView, actionView, adWrapper,
          allCheckBox, allCheckRoot, allRoot, contentRoot, deleteResultRoot, deleteResultTips,
          deleteTipsRoot, deleteTipsTv, emptyRoot, fileSizeTv, imageCountTv, listview, scanProgressView,
          scanTips, titleView);
    }
    // Turns the failing integer id into its package:type/entry resource name so the exception
    // message identifies the view; only the first missing one in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
