/*
 * Binds the dialog_reminder layout to a FrameLayout root plus four children: a RoundRippleView,
 * two RegularTextView and an ImageView. Callers obtain an instance from inflate, which inflates
 * the layout and delegates to bind, or from bind on a view they already have. bind resolves each
 * child by id in the order closeBtn, contentTv, iconView, verityBtn. It either returns a binding
 * with every field set or throws naming the first id it could not find.
 */
package com.mobile.cleaner.speed.booster.android.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mobile.cleaner.speed.booster.android.master.R;
import com.mobile.cleaner.speed.booster.android.master.widget.RegularTextView;
import com.mobile.cleaner.speed.booster.android.master.widget.ripple.RoundRippleView;

public final class DialogReminderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RoundRippleView closeBtn;

  @NonNull
  public final RegularTextView contentTv;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RegularTextView verityBtn;

  public DialogReminderBinding(@NonNull FrameLayout rootView, @NonNull RoundRippleView closeBtn,
      @NonNull RegularTextView contentTv, @NonNull ImageView iconView,
      @NonNull RegularTextView verityBtn) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.contentTv = contentTv;
    this.iconView = iconView;
    this.verityBtn = verityBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with neither parent nor attachment, so the caller must place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root itself; addView performs the attach
    // instead, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReminderBinding bind(@NonNull View rootView) {
    // Carries the id of the current lookup out of the block. With iconView absent, id is
    // R.id.iconView after closeBtn and contentTv are found.
    int id;
    missingId: {
      id = R.id.closeBtn;
      RoundRippleView closeBtn = (RoundRippleView) rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.contentTv;
      RegularTextView contentTv = (RegularTextView) rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = (ImageView) rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.verityBtn;
      // The view with this id must be a RegularTextView, unlike the BoldTextView of the same name
      // in the feedback dialog, or the cast throws ClassCastException.
      RegularTextView verityBtn = (RegularTextView) rootView.findViewById(id);
      if (verityBtn == null) {
        break missingId;
      }

      // The root cast fails if bind was handed a view that is not a FrameLayout.
      return new DialogReminderBinding((FrameLayout) rootView, closeBtn, contentTv, iconView,
          verityBtn);
    }
    // Only reached through a break; the resource name identifies the missing child in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
