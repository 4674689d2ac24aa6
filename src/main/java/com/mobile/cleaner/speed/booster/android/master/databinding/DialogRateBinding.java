/*
 * Gives typed access to the dialog_rate layout: a FrameLayout root, a RoundRippleView and five
 * views bound only as plain View. The inflate overloads inflate the layout and pass it to bind,
 * which can also be called on an existing view. bind resolves closeBtn and then star1 to star5 in
 * order, throwing with the resource name of the first id that is not found. The root is cast to
 * FrameLayout, so bind only accepts that type.
 */
package com.mobile.cleaner.speed.booster.android.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mobile.cleaner.speed.booster.android.master.R;
import com.mobile.cleaner.speed.booster.android.master.widget.ripple.RoundRippleView;

public final class DialogRateBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RoundRippleView closeBtn;

  @NonNull
  public final View star1;

  @NonNull
  public final View star2;

  @NonNull
  public final View star3;

  @NonNull
  public final View star4;

  @NonNull
  public final View star5;

  /**
   * Assigns the fields as given; only bind checks them for null.
   */
  public DialogRateBinding(@NonNull FrameLayout rootView, @NonNull RoundRippleView closeBtn,
      @NonNull View star1, @NonNull View star2, @NonNull View star3, @NonNull View star4,
      @NonNull View star5) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the result is detached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below because inflating with attach true returns the parent
    // instead of the root. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step. If star1 to star3 are present but star4 is
    // missing, id is R.id.star4 when control leaves the block.
    int id;
    missingId: {
      id = R.id.closeBtn;
      RoundRippleView closeBtn = (RoundRippleView) rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.star1;
      // The star lookups have no cast, so any view class with the matching id is accepted; only
      // closeBtn must be a RoundRippleView.
      View star1 = rootView.findViewById(id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star2;
      View star2 = rootView.findViewById(id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star3;
      View star3 = rootView.findViewById(id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.star4;
      View star4 = rootView.findViewById(id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.star5;
      View star5 = rootView.findViewById(id);
      if (star5 == null) {
        break missingId;
      }

      return new DialogRateBinding((FrameLayout) rootView, closeBtn, star1, star2, star3, star4,
          star5);
    }
    // Reached after a break; the id's resource name is what appears in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
