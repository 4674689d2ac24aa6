/*
 * Binds the fragment_me layout, whose root is a ConstraintLayout, to seven children: the
 * RippleView rows feedbackRoot, rateRoot, setRoot, shareRoot and statusRoot, the titleView
 * container and the totalSizeTv text. inflate builds the tree and delegates to bind. bind finds
 * each child by ID and returns a complete binding or throws with the first missing ID.
 */
package com.mobile.cleaner.speed.booster.android.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.cleaner.speed.booster.android.master.R;
import com.mobile.cleaner.speed.booster.android.master.widget.BoldTextView;
import com.mobile.cleaner.speed.booster.android.master.widget.ripple.RippleView;

public final class FragmentMeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RippleView feedbackRoot;

  @NonNull
  public final RippleView rateRoot;

  @NonNull
  public final RippleView setRoot;

  @NonNull
  public final RippleView shareRoot;

  @NonNull
  public final RippleView statusRoot;

  @NonNull
  public final FrameLayout titleView;

  @NonNull
  public final BoldTextView totalSizeTv;

  /**
   * The constructor only assigns fields. The non-null guarantee comes from bind, not from any
   * check here.
   */
  public FragmentMeBinding(@NonNull ConstraintLayout rootView, @NonNull RippleView feedbackRoot,
      @NonNull RippleView rateRoot, @NonNull RippleView setRoot, @NonNull RippleView shareRoot,
      @NonNull RippleView statusRoot, @NonNull FrameLayout titleView,
      @NonNull BoldTextView totalSizeTv) {
    this.rootView = rootView;
    this.feedbackRoot = feedbackRoot;
    this.rateRoot = rateRoot;
    this.setRoot = setRoot;
    this.shareRoot = shareRoot;
    this.statusRoot = statusRoot;
    this.titleView = titleView;
    this.totalSizeTv = totalSizeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with attachToRoot false so the returned view is the layout root and not
    // the parent. When attachToParent is true the root is added afterwards, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break leaves the failing ID behind for the message.
    // For example, if feedbackRoot and rateRoot exist but setRoot does not, id stays at
    // R.id.setRoot and the later lookups never run.
    missingId: {
      id = R.id.feedbackRoot;
      RippleView feedbackRoot = rootView.findViewById(id);
      if (feedbackRoot == null) {
        break missingId;
      }

      id = R.id.rateRoot;
      RippleView rateRoot = rootView.findViewById(id);
      if (rateRoot == null) {
        break missingId;
      }

      id = R.id.setRoot;
      RippleView setRoot = rootView.findViewById(id);
      if (setRoot == null) {
        break missingId;
      }

      id = R.id.shareRoot;
      RippleView shareRoot = rootView.findViewById(id);
      if (shareRoot == null) {
        break missingId;
      }

      id = R.id.statusRoot;
      RippleView statusRoot = rootView.findViewById(id);
      if (statusRoot == null) {
        break missingId;
      }

      id = R.id.titleView;
      FrameLayout titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.totalSizeTv;
      BoldTextView totalSizeTv = rootView.findViewById(id);
      if (totalSizeTv == null) {
        break missingId;
      }

      // Casting here means a layout whose root is not a ConstraintLayout fails with
      // ClassCastException after all seven lookups succeed.
      return new FragmentMeBinding((ConstraintLayout) rootView, feedbackRoot, rateRoot, setRoot,
          shareRoot, statusRoot, titleView, totalSizeTv);
    }
    // The ID is turned into its resource name so the message shows which view the layout lacks
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
