/*
 * Binds the views of the item_file_title layout to typed fields: an arrow, a check box, a junk
 * label, a divider line, a loading indicator, a name label and a RippleView child. The inflate
 * overloads inflate the layout and then call bind; bind can also take a view that is already
 * inflated. bind checks the seven ids in a fixed order and throws at the first missing one, naming
 * it. Otherwise it returns an object that holds the found references, with the ConstraintLayout
 * root kept separately from the child whose id is rootView.
 */
package com.mobile.cleaner.speed.booster.android.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.cleaner.speed.booster.android.master.R;
import com.mobile.cleaner.speed.booster.android.master.widget.BoldTextView;
import com.mobile.cleaner.speed.booster.android.master.widget.FastCheckBox;
import com.mobile.cleaner.speed.booster.android.master.widget.ripple.RippleView;

public final class ItemFileTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView_;

  @NonNull
  public final View arrowView;

  @NonNull
  public final FastCheckBox checkBox;

  @NonNull
  public final BoldTextView junkTv;

  @NonNull
  public final View lineView;

  @NonNull
  public final View loadingView;

  @NonNull
  public final BoldTextView nameTv;

  @NonNull
  public final RippleView rootView;

  public ItemFileTitleBinding(@NonNull ConstraintLayout rootView, @NonNull View arrowView,
      @NonNull FastCheckBox checkBox, @NonNull BoldTextView junkTv, @NonNull View lineView,
      @NonNull View loadingView, @NonNull BoldTextView nameTv, @NonNull RippleView rootView2) {
    this.rootView_ = rootView;
    this.arrowView = arrowView;
    this.checkBox = checkBox;
    this.junkTv = junkTv;
    this.lineView = lineView;
    this.loadingView = loadingView;
    this.nameTv = nameTv;
    this.rootView = rootView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemFileTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, because attaching is done by hand just
    // below; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_file_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileTitleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Lookups run from arrowView down to rootView, and the first null one ends the block; if both
    // junkTv and nameTv are missing, only junkTv is reported.
    missingId: {
      id = R.id.arrowView;
      View arrowView = rootView.findViewById(id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.checkBox;
      FastCheckBox checkBox = (FastCheckBox) rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.junkTv;
      BoldTextView junkTv = (BoldTextView) rootView.findViewById(id);
      if (junkTv == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.nameTv;
      BoldTextView nameTv = (BoldTextView) rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.rootView;
      RippleView rootView2 = (RippleView) rootView.findViewById(id);
      if (rootView2 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or it throws a
      // ClassCastException.
      return new ItemFileTitleBinding((ConstraintLayout) rootView, arrowView, checkBox, junkTv,
          lineView, loadingView, nameTv, rootView2);
    }
    // id still holds the failed lookup's value, so the message names the exact missing view
    // through its resource entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
