/*
 * Binds R.layout.view_tool_function, whose root is a RippleViewGroup holding a text view, a
 * content FrameLayout and an icon view. inflate builds the tree and bind resolves the three
 * children by ID, throwing a NullPointerException for the first one missing. Unlike the title and
 * row bindings, the root here is stored in a single field, rootView.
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
import com.mobile.cleaner.speed.booster.android.master.widget.RegularTextView;
import com.mobile.cleaner.speed.booster.android.master.widget.ripple.RippleViewGroup;

public final class ViewToolFunctionBinding implements ViewBinding {
  @NonNull
  public final RippleViewGroup rootView;

  @NonNull
  public final RegularTextView contentTv;

  @NonNull
  public final FrameLayout contentView;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View iconView;

  public ViewToolFunctionBinding(@NonNull RippleViewGroup rootView,
      @NonNull RegularTextView contentTv, @NonNull FrameLayout contentView, @NonNull View iconView) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.contentView = contentView;
    this.iconView = iconView;
  }

  @Override
  @NonNull
  public RippleViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because it receives the root through
    // addView after inflation.
    View root = inflater.inflate(R.layout.view_tool_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolFunctionBinding bind(@NonNull View rootView) {
    int id;
    // The order contentTv, contentView, iconView fixes which ID is reported when several are
    // missing.
    missingId: {
      id = R.id.contentTv;
      RegularTextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.contentView;
      FrameLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.iconView;
      View iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups succeed. A root of another type throws
      // ClassCastException, not the missing-ID error.
      return new ViewToolFunctionBinding((RippleViewGroup) rootView, contentTv, contentView,
          iconView);
    }
    // id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
