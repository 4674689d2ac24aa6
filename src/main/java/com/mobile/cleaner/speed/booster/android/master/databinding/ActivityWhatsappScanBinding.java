/*
 * Binds the scan screen's layout to typed view references. inflate loads the layout resource,
 * attaches it to a parent only when asked, and passes the root to bind. bind finds ten required
 * child views by id and stores them, with the root, in final fields. Binding stops with an
 * exception naming the first view not found, so a binding built through bind has no null fields,
 * and the layout's root must be a ConstraintLayout because bind casts it.
 */
package com.mobile.cleaner.speed.booster.android.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.cleaner.speed.booster.android.master.R;
import com.mobile.cleaner.speed.booster.android.master.widget.RegularTextView;
import com.mobile.cleaner.speed.booster.android.master.widget.SmallTitleView;
import com.mobile.cleaner.speed.booster.android.master.widget.VirusScanSmallView;
import com.mobile.cleaner.speed.booster.android.master.widget.WhatsAppScanView;

public final class ActivityWhatsappScanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final VirusScanSmallView audiosView;

  @NonNull
  public final VirusScanSmallView documentsView;

  @NonNull
  public final VirusScanSmallView gifsView;

  @NonNull
  public final VirusScanSmallView imagesView;

  @NonNull
  public final VirusScanSmallView junkFilesView;

  @NonNull
  public final ProgressBar lineProgressBar;

  @NonNull
  public final RegularTextView scanTips;

  @NonNull
  public final WhatsAppScanView scanView;

  @NonNull
  public final SmallTitleView titleView;

  @NonNull
  public final VirusScanSmallView videosView;

  /**
   * Only assigns the fields and checks nothing, so the non-null guarantee comes from bind, not
   * from here.
   */
  public ActivityWhatsappScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull VirusScanSmallView audiosView, @NonNull VirusScanSmallView documentsView,
      @NonNull VirusScanSmallView gifsView, @NonNull VirusScanSmallView imagesView,
      @NonNull VirusScanSmallView junkFilesView, @NonNull ProgressBar lineProgressBar,
      @NonNull RegularTextView scanTips, @NonNull WhatsAppScanView scanView,
      @NonNull SmallTitleView titleView, @NonNull VirusScanSmallView videosView) {
    this.rootView = rootView;
    this.audiosView = audiosView;
    this.documentsView = documentsView;
    this.gifsView = gifsView;
    this.imagesView = imagesView;
    this.junkFilesView = junkFilesView;
    this.lineProgressBar = lineProgressBar;
    this.scanTips = scanTips;
    this.scanView = scanView;
    this.titleView = titleView;
    this.videosView = videosView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWhatsappScanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWhatsappScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent; a given parent still supplies the layout params, and the addView below does any
    // attaching.
    View root = inflater.inflate(R.layout.activity_whatsapp_scan, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWhatsappScanBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out with id still holding that view's id; the return inside is
    // reached only when all ten views exist, so code past this block runs only for a missing view.
    missingId: {
      // Lookups run in this order, so when several views are missing the earliest is reported:
      // with gifsView and videosView both absent, the message names gifsView.
      id = R.id.audiosView;
      VirusScanSmallView audiosView = rootView.findViewById(id);
      if (audiosView == null) {
        break missingId;
      }

      id = R.id.documentsView;
      VirusScanSmallView documentsView = rootView.findViewById(id);
      if (documentsView == null) {
        break missingId;
      }

      id = R.id.gifsView;
      VirusScanSmallView gifsView = rootView.findViewById(id);
      if (gifsView == null) {
        break missingId;
      }

      id = R.id.imagesView;
      VirusScanSmallView imagesView = rootView.findViewById(id);
      if (imagesView == null) {
        break missingId;
      }

      id = R.id.junkFilesView;
      VirusScanSmallView junkFilesView = rootView.findViewById(id);
      if (junkFilesView == null) {
        break missingId;
      }

      id = R.id.lineProgressBar;
      ProgressBar lineProgressBar = rootView.findViewById(id);
      if (lineProgressBar == null) {
        break missingId;
      }

      id = R.id.scanTips;
      RegularTextView scanTips = rootView.findViewById(id);
      if (scanTips == null) {
        break missingId;
      }

      id = R.id.scanView;
      WhatsAppScanView scanView = rootView.findViewById(id);
      if (scanView == null) {
        break missingId;
      }

      id = R.id.titleView;
      SmallTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.videosView;
      VirusScanSmallView videosView = rootView.findViewById(id);
      if (videosView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is some other view type.
      return new ActivityWhatsappScanBinding((ConstraintLayout) rootView, audiosView,
          documentsView, gifsView, imagesView, junkFilesView, lineProgressBar, scanTips, scanView,
          titleView, videosView);
    }
    // getResourceName returns the package:type/entry form, so a missing documentsView yields a
    // message ending in ":id/documentsView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
