/*
 * Binds the done-screen layout. It keeps its root ConstraintLayout and sixteen child views:
 * FrameLayouts, four DoneFunctionViews, a plain View, a LinearLayout, a ScrollView, a DoneView, a
 * RippleView, a SmallTitleView and bold and regular text views. Each inflate overload creates the
 * tree from the layout resource and hands it to bind. bind resolves the children one by one and
 * builds the binding only when every one is present. Otherwise it throws, naming the first missing
 * id. The instance is immutable, and getRoot returns the root ConstraintLayout.
 */
package com.mobile.cleaner.speed.booster.android.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.cleaner.speed.booster.android.master.R;
import com.mobile.cleaner.speed.booster.android.master.widget.BoldTextView;
import com.mobile.cleaner.speed.booster.android.master.widget.DoneFunctionView;
import com.mobile.cleaner.speed.booster.android.master.widget.DoneView;
import com.mobile.cleaner.speed.booster.android.master.widget.RegularTextView;
import com.mobile.cleaner.speed.booster.android.master.widget.SmallTitleView;
import com.mobile.cleaner.speed.booster.android.master.widget.ripple.RippleView;

public final class ActivityDoneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adWrapper;

  @NonNull
  public final DoneFunctionView batteryView;

  @NonNull
  public final View bgView;

  @NonNull
  public final DoneFunctionView boostView;

  @NonNull
  public final LinearLayout centerRoot;

  @NonNull
  public final BoldTextView centerTipsTitleTv;

  @NonNull
  public final RegularTextView centerTipsTv;

  @NonNull
  public final DoneFunctionView cleanView;

  @NonNull
  public final ScrollView contentRoot;

  @NonNull
  public final DoneView doneView;

  @NonNull
  public final DoneFunctionView notificationsView;

  @NonNull
  public final RippleView removeAdsRoot;

  @NonNull
  public final SmallTitleView titleView;

  @NonNull
  public final FrameLayout topRoot;

  @NonNull
  public final BoldTextView topTipsTitleTv;

  @NonNull
  public final RegularTextView topTipsTv;

  public ActivityDoneBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adWrapper,
      @NonNull DoneFunctionView batteryView, @NonNull View bgView,
      @NonNull DoneFunctionView boostView, @NonNull LinearLayout centerRoot,
      @NonNull BoldTextView centerTipsTitleTv, @NonNull RegularTextView centerTipsTv,
      @NonNull DoneFunctionView cleanView, @NonNull ScrollView contentRoot,
      @NonNull DoneView doneView, @NonNull DoneFunctionView notificationsView,
      @NonNull RippleView removeAdsRoot, @NonNull SmallTitleView titleView,
      @NonNull FrameLayout topRoot, @NonNull BoldTextView topTipsTitleTv,
      @NonNull RegularTextView topTipsTv) {
    this.rootView = rootView;
    this.adWrapper = adWrapper;
    this.batteryView = batteryView;
    this.bgView = bgView;
    this.boostView = boostView;
    this.centerRoot = centerRoot;
    this.centerTipsTitleTv = centerTipsTitleTv;
    this.centerTipsTv = centerTipsTv;
    this.cleanView = cleanView;
    this.contentRoot = contentRoot;
    this.doneView = doneView;
    this.notificationsView = notificationsView;
    this.removeAdsRoot = removeAdsRoot;
    this.titleView = titleView;
    this.topRoot = topRoot;
    this.topTipsTitleTv = topTipsTitleTv;
    this.topTipsTv = topTipsTv;
  }

  /**
   * The return type narrows the ViewBinding contract to ConstraintLayout, so callers get the
   * concrete type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoneBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes a null parent and false, so the result is detached and its
    // root layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params of the parent's
    // type. When attachToParent is true, the addView call below does the attaching and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoneBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block holds sixteen lookups in a fixed order from adWrapper to topTipsTv. Each
    // null breaks out at once, so later views are never searched. id always holds the id of the
    // lookup that failed, and the code after the block uses it for the message.
    missingId: {
      id = R.id.adWrapper;
      // Each cast turns a view with the right id but the wrong class into a ClassCastException,
      // which is different from the NullPointerException raised for an absent id.
      FrameLayout adWrapper = (FrameLayout) rootView.findViewById(id);
      if (adWrapper == null) {
        break missingId;
      }

      id = R.id.batteryView;
      DoneFunctionView batteryView = (DoneFunctionView) rootView.findViewById(id);
      if (batteryView == null) {
        break missingId;
      }

      id = R.id.bgView;
      // bgView is typed as a plain View, so no cast is done and any view class with this id is
      // accepted.
      View bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.boostView;
      DoneFunctionView boostView = (DoneFunctionView) rootView.findViewById(id);
      if (boostView == null) {
        break missingId;
      }

      id = R.id.centerRoot;
      LinearLayout centerRoot = (LinearLayout) rootView.findViewById(id);
      if (centerRoot == null) {
        break missingId;
      }

      id = R.id.centerTipsTitleTv;
      BoldTextView centerTipsTitleTv = (BoldTextView) rootView.findViewById(id);
      if (centerTipsTitleTv == null) {
        break missingId;
      }

      id = R.id.centerTipsTv;
      RegularTextView centerTipsTv = (RegularTextView) rootView.findViewById(id);
      if (centerTipsTv == null) {
        break missingId;
      }

      id = R.id.cleanView;
      DoneFunctionView cleanView = (DoneFunctionView) rootView.findViewById(id);
      if (cleanView == null) {
        break missingId;
      }

      id = R.id.contentRoot;
      // contentRoot must be a ScrollView, so changing that element's class in the layout breaks
      // binding here.
      ScrollView contentRoot = (ScrollView) rootView.findViewById(id);
      if (contentRoot == null) {
        break missingId;
      }

      id = R.id.doneView;
      DoneView doneView = (DoneView) rootView.findViewById(id);
      if (doneView == null) {
        break missingId;
      }

      id = R.id.notificationsView;
      DoneFunctionView notificationsView = (DoneFunctionView) rootView.findViewById(id);
      if (notificationsView == null) {
        break missingId;
      }

      id = R.id.removeAdsRoot;
      RippleView removeAdsRoot = (RippleView) rootView.findViewById(id);
      if (removeAdsRoot == null) {
        break missingId;
      }

      id = R.id.titleView;
      SmallTitleView titleView = (SmallTitleView) rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.topRoot;
      FrameLayout topRoot = (FrameLayout) rootView.findViewById(id);
      if (topRoot == null) {
        break missingId;
      }

      id = R.id.topTipsTitleTv;
      BoldTextView topTipsTitleTv = (BoldTextView) rootView.findViewById(id);
      if (topTipsTitleTv == null) {
        break missingId;
      }

      id = R.id.topTipsTv;
      RegularTextView topTipsTv = (RegularTextView) rootView.findViewById(id);
      if (topTipsTv == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. The root cast still requires the layout's
      // top element to be a ConstraintLayout, and passing a child view of the tree throws here.
      return new ActivityDoneBinding((ConstraintLayout) rootView, adWrapper, batteryView, bgView,
          boostView, centerRoot, centerTipsTitleTv, centerTipsTv, cleanView, contentRoot, doneView,
          notificationsView, removeAdsRoot, titleView, topRoot, topTipsTitleTv, topTipsTv);
    }
    // getResourceName gives the full package:type/entry name. If topRoot were the first missing
    // view, the message would end with its id name. The method throws Resources.NotFoundException
    // for ids it cannot resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
