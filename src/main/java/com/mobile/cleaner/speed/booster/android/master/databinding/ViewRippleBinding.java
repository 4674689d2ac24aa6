/*
 * Binds the view_ripple layout, whose RippleViewGroup root also serves as the rippleGroup field,
 * together with one child found under the id text. inflate creates the tree and passes its root to
 * bind. bind casts the root first and then looks up the child, throwing a NullPointerException
 * that names the id if the child is absent.
 */
package com.mobile.cleaner.speed.booster.android.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mobile.cleaner.speed.booster.android.master.R;
import com.mobile.cleaner.speed.booster.android.master.widget.ripple.RippleViewGroup;

public final class ViewRippleBinding implements ViewBinding {
  @NonNull
  public final RippleViewGroup rootView;

  @NonNull
  public final RippleViewGroup rippleGroup;

  @NonNull
  public final View text;

  public ViewRippleBinding(@NonNull RippleViewGroup rootView, @NonNull RippleViewGroup rippleGroup,
      @NonNull View text) {
    this.rootView = rootView;
    this.rippleGroup = rippleGroup;
    this.text = text;
  }

  @Override
  @NonNull
  public RippleViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRippleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRippleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; addView attaches it only when attachToParent is true, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.view_ripple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRippleBinding bind(@NonNull View rootView) {
    // The cast runs before the labeled block, so a root that is not a RippleViewGroup fails with
    // ClassCastException before the child lookup is tried.
    RippleViewGroup rippleGroup = (RippleViewGroup) rootView;

    int id;
    missingId: {
      // text is typed as plain View, so any view type with this id satisfies the lookup.
      id = R.id.text;
      View text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new ViewRippleBinding((RippleViewGroup) rootView, rippleGroup, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
