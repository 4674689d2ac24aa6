/*
 * Binds the item_large_audio layout: a check box, a name label, size and time labels, and the
 * FrameLayout root. The inflate overloads inflate the layout and then call bind. bind finds four
 * children by id and throws at the first one that is missing, naming it. Both rootView_ and
 * rootView end up holding the same root FrameLayout, because bind uses the root for both fields
 * instead of looking up a child.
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
import com.mobile.cleaner.speed.booster.android.master.widget.BoldTextView;
import com.mobile.cleaner.speed.booster.android.master.widget.FastCheckBox;
import com.mobile.cleaner.speed.booster.android.master.widget.RegularTextView;

public final class ItemLargeAudioBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView_;

  @NonNull
  public final FastCheckBox checkBox;

  @NonNull
  public final BoldTextView nameTv;

  /**
   * Same object as rootView_, since bind passes the cast root for both constructor arguments.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RegularTextView sizeTv;

  @NonNull
  public final RegularTextView timeTv;

  public ItemLargeAudioBinding(@NonNull FrameLayout rootView, @NonNull FastCheckBox checkBox,
      @NonNull BoldTextView nameTv, @NonNull FrameLayout rootView2, @NonNull RegularTextView sizeTv,
      @NonNull RegularTextView timeTv) {
    this.rootView_ = rootView;
    this.checkBox = checkBox;
    this.nameTv = nameTv;
    this.rootView = rootView2;
    this.sizeTv = sizeTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemLargeAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLargeAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view; the optional attach below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_large_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLargeAudioBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // id is set before every lookup so that a break reports the exact view that was not found, for
    // example R.id.timeTv if only the time label is absent.
    missingId: {
      id = R.id.checkBox;
      FastCheckBox checkBox = (FastCheckBox) rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.nameTv;
      BoldTextView nameTv = (BoldTextView) rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      // No lookup and no id change here, because the root itself serves as this field; it can
      // never be null at this point, so there is nothing to report.
      FrameLayout rootView2 = (FrameLayout) rootView;

      id = R.id.sizeTv;
      RegularTextView sizeTv = (RegularTextView) rootView.findViewById(id);
      if (sizeTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      RegularTextView timeTv = (RegularTextView) rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      // Both the first argument and rootView2 are the same root view, so the object stores it
      // twice under two names.
      return new ItemLargeAudioBinding((FrameLayout) rootView, checkBox, nameTv, rootView2, sizeTv,
          timeTv);
    }
    // Only reached after a break, with id naming the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
