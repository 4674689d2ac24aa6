/*
 * Gives typed access to the views of the activity_large_image_main layout so callers need no
 * lookups of their own. An instance comes either from inflate, which builds the view tree from the
 * layout resource and passes it to bind, or from bind given an existing tree. bind finds seventeen
 * child views by ID in a fixed order and then hands them, with the root, to the constructor. Every
 * field is final, so a binding keeps the same view references for its whole life.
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

public final class ActivityLargeImageMainBinding implements ViewBinding {
  /**
   * bind stores the very object it was given here, cast to ConstraintLayout, so getRoot returns
   * exactly what was passed to bind or produced by inflate.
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

  public ActivityLargeImageMainBinding(@NonNull ConstraintLayout rootView,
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
   * Satisfies ViewBinding, so code that knows only the interface can still reach the top view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere; the caller must place it.
   */
  @NonNull
  public static ActivityLargeImageMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static ActivityLargeImageMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so parent only supplies layout parameters for the root.
    // Attaching explicitly afterwards keeps the returned View as the layout's own root, not the
    // parent that an attaching inflate call would return.
    View root = inflater.inflate(R.layout.activity_large_image_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so a layout lacking a required ID fails in bind with the
    // same exception.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the layout's IDs. The root itself must be a
   * ConstraintLayout, or the cast in the final constructor call throws ClassCastException.
   */
  @NonNull
  public static ActivityLargeImageMainBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    // The labeled block is a single failure exit: each null check breaks to the code after it, and
    // id still holds the failed lookup's identifier. For example, if adWrapper is absent,
    // actionView was already found and id equals R.id.adWrapper at the break.
    missingId: {
      id = R.id.actionView;
      // findViewById is generic, so the declared variable type decides the cast. A view with this
      // ID but another class throws ClassCastException here instead of taking the break.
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

      // Reached only after all seventeen lookups returned non-null.
      return new ActivityLargeImageMainBinding((ConstraintLayout) rootView, actionView, adWrapper,
          allCheckBox, allCheckRoot, allRoot, contentRoot, deleteResultRoot, deleteResultTips,
          deleteTipsRoot, deleteTipsTv, emptyRoot, fileSizeTv, imageCountTv, listview,
          scanProgressView, scanTips, titleView);
    }
    // Runs only through a break, never after the return above. It turns the numeric id into its
    // resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
