/*
 * Gives typed access to the views of the notification_noti_manager_light layout, with the same
 * seven fields and lookup order as the dark variant. Both inflate overloads funnel into bind,
 * which resolves each child by ID and passes them to the constructor. bind can also be called on
 * its own for a tree inflated elsewhere. A missing child ends in an exception rather than a
 * binding with null fields.
 */
package com.mobile.cleaner.speed.booster.android.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mobile.cleaner.speed.booster.android.master.R;

public final class NotificationNotiManagerLightBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, kept so getRoot can hand it back without another
   * lookup.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView cleanBtn;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView iv5;

  public NotificationNotiManagerLightBinding(@NonNull FrameLayout rootView,
      @NonNull TextView cleanBtn, @NonNull TextView countTv, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ImageView iv4,
      @NonNull ImageView iv5) {
    this.rootView = rootView;
    this.cleanBtn = cleanBtn;
    this.countTv = countTv;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.iv5 = iv5;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationNotiManagerLightBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the returned root has no parent and no
    // generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationNotiManagerLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_noti_manager_light, parent, false);
    // With attachToParent true and a null parent this line throws, so callers that attach must
    // supply the container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationNotiManagerLightBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Leaving this block by break skips the constructor call and falls through to the error path
    // below, with the failing ID still in id.
    missingId: {
      id = R.id.cleanBtn;
      TextView cleanBtn = rootView.findViewById(id);
      if (cleanBtn == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = rootView.findViewById(id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = rootView.findViewById(id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv4;
      ImageView iv4 = rootView.findViewById(id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv5;
      ImageView iv5 = rootView.findViewById(id);
      if (iv5 == null) {
        break missingId;
      }

      return new NotificationNotiManagerLightBinding((FrameLayout) rootView, cleanBtn, countTv, iv1,
          iv2, iv3, iv4, iv5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the resource name, for example package:id/countTv when
    // countTv is absent, so the broken layout can be identified from the stack trace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
