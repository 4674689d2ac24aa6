/*
 * Binds the fragment_tools layout, rooted in a ConstraintLayout, to twenty child views. Most are
 * ToolFunctionView entries. The rest are four plain FrameLayouts, two RippleView rows, a
 * ScrollView and a title container. inflate builds the tree and passes its root to bind. bind
 * looks the children up one by one in field order and either builds a complete binding or throws
 * with the first missing ID.
 */
package com.mobile.cleaner.speed.booster.android.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.cleaner.speed.booster.android.master.R;
import com.mobile.cleaner.speed.booster.android.master.widget.ToolFunctionView;
import com.mobile.cleaner.speed.booster.android.master.widget.ripple.RippleView;

public final class FragmentToolsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ToolFunctionView apksRoot;

  @NonNull
  public final ToolFunctionView appsRoot;

  @NonNull
  public final ToolFunctionView duplicateDocumentRoot;

  @NonNull
  public final ToolFunctionView duplicateMediaRoot;

  @NonNull
  public final ToolFunctionView emptyDirRoot;

  @NonNull
  public final FrameLayout fun1;

  @NonNull
  public final FrameLayout fun2;

  @NonNull
  public final FrameLayout fun3;

  @NonNull
  public final FrameLayout fun4;

  @NonNull
  public final ToolFunctionView largeAudioRoot;

  @NonNull
  public final ToolFunctionView largeDocumentRoot;

  @NonNull
  public final ToolFunctionView largeImageRoot;

  @NonNull
  public final ToolFunctionView largeVideoRoot;

  @NonNull
  public final RippleView notificationManagerRoot;

  @NonNull
  public final ToolFunctionView screenImageRoot;

  @NonNull
  public final ScrollView scrolView;

  @NonNull
  public final ToolFunctionView similarImageRoot;

  @NonNull
  public final FrameLayout titleView;

  @NonNull
  public final ToolFunctionView uselessAppsRoot;

  @NonNull
  public final RippleView whatsappRoot;

  /**
   * Assigns all twenty references unchecked. Only bind ensures none is null, so the parameter
   * order here must match the argument order in bind's return statement.
   */
  public FragmentToolsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolFunctionView apksRoot, @NonNull ToolFunctionView appsRoot,
      @NonNull ToolFunctionView duplicateDocumentRoot, @NonNull ToolFunctionView duplicateMediaRoot,
      @NonNull ToolFunctionView emptyDirRoot, @NonNull FrameLayout fun1, @NonNull FrameLayout fun2,
      @NonNull FrameLayout fun3, @NonNull FrameLayout fun4,
      @NonNull ToolFunctionView largeAudioRoot, @NonNull ToolFunctionView largeDocumentRoot,
      @NonNull ToolFunctionView largeImageRoot, @NonNull ToolFunctionView largeVideoRoot,
      @NonNull RippleView notificationManagerRoot, @NonNull ToolFunctionView screenImageRoot,
      @NonNull ScrollView scrolView, @NonNull ToolFunctionView similarImageRoot,
      @NonNull FrameLayout titleView, @NonNull ToolFunctionView uselessAppsRoot,
      @NonNull RippleView whatsappRoot) {
    this.rootView = rootView;
    this.apksRoot = apksRoot;
    this.appsRoot = appsRoot;
    this.duplicateDocumentRoot = duplicateDocumentRoot;
    this.duplicateMediaRoot = duplicateMediaRoot;
    this.emptyDirRoot = emptyDirRoot;
    this.fun1 = fun1;
    this.fun2 = fun2;
    this.fun3 = fun3;
    this.fun4 = fun4;
    this.largeAudioRoot = largeAudioRoot;
    this.largeDocumentRoot = largeDocumentRoot;
    this.largeImageRoot = largeImageRoot;
    this.largeVideoRoot = largeVideoRoot;
    this.notificationManagerRoot = notificationManagerRoot;
    this.screenImageRoot = screenImageRoot;
    this.scrolView = scrolView;
    this.similarImageRoot = similarImageRoot;
    this.titleView = titleView;
    this.uselessAppsRoot = uselessAppsRoot;
    this.whatsappRoot = whatsappRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container-derived layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so LayoutInflater returns the inflated root, which bind
    // expects. The optional addView afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup records its ID in id first, and a null result breaks out of this block with
    // that ID still set. Because the order is fixed, removing fun2 and titleView from the layout
    // reports fun2, the earlier of the two.
    missingId: {
      id = R.id.apksRoot;
      ToolFunctionView apksRoot = rootView.findViewById(id);
      if (apksRoot == null) {
        break missingId;
      }

      id = R.id.appsRoot;
      ToolFunctionView appsRoot = rootView.findViewById(id);
      if (appsRoot == null) {
        break missingId;
      }

      id = R.id.duplicateDocumentRoot;
      ToolFunctionView duplicateDocumentRoot = rootView.findViewById(id);
      if (duplicateDocumentRoot == null) {
        break missingId;
      }

      id = R.id.duplicateMediaRoot;
      ToolFunctionView duplicateMediaRoot = rootView.findViewById(id);
      if (duplicateMediaRoot == null) {
        break missingId;
      }

      id = R.id.emptyDirRoot;
      ToolFunctionView emptyDirRoot = rootView.findViewById(id);
      if (emptyDirRoot == null) {
        break missingId;
      }

      // fun1 to fun4 are plain FrameLayouts, yet they are just as required as the tool entries; a
      // missing one aborts the whole bind.
      id = R.id.fun1;
      FrameLayout fun1 = rootView.findViewById(id);
      if (fun1 == null) {
        break missingId;
      }

      id = R.id.fun2;
      FrameLayout fun2 = rootView.findViewById(id);
      if (fun2 == null) {
        break missingId;
      }

      id = R.id.fun3;
      FrameLayout fun3 = rootView.findViewById(id);
      if (fun3 == null) {
        break missingId;
      }

      id = R.id.fun4;
      FrameLayout fun4 = rootView.findViewById(id);
      if (fun4 == null) {
        break missingId;
      }

      id = R.id.largeAudioRoot;
      ToolFunctionView largeAudioRoot = rootView.findViewById(id);
      if (largeAudioRoot == null) {
        break missingId;
      }

      id = R.id.largeDocumentRoot;
      ToolFunctionView largeDocumentRoot = rootView.findViewById(id);
      if (largeDocumentRoot == null) {
        break missingId;
      }

      id = R.id.largeImageRoot;
      ToolFunctionView largeImageRoot = rootView.findViewById(id);
      if (largeImageRoot == null) {
        break missingId;
      }

      id = R.id.largeVideoRoot;
      ToolFunctionView largeVideoRoot = rootView.findViewById(id);
      if (largeVideoRoot == null) {
        break missingId;
      }

      // findViewById infers its type from the assignment, so a view under this ID declared with a
      // class other than RippleView fails with ClassCastException here rather than returning null.
      id = R.id.notificationManagerRoot;
      RippleView notificationManagerRoot = rootView.findViewById(id);
      if (notificationManagerRoot == null) {
        break missingId;
      }

      id = R.id.screenImageRoot;
      ToolFunctionView screenImageRoot = rootView.findViewById(id);
      if (screenImageRoot == null) {
        break missingId;
      }

      // The ID is spelled scrolView, matching the field. Renaming it in the layout requires
      // changing both the R.id reference and the field.
      id = R.id.scrolView;
      ScrollView scrolView = rootView.findViewById(id);
      if (scrolView == null) {
        break missingId;
      }

      id = R.id.similarImageRoot;
      ToolFunctionView similarImageRoot = rootView.findViewById(id);
      if (similarImageRoot == null) {
        break missingId;
      }

      id = R.id.titleView;
      FrameLayout titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.uselessAppsRoot;
      ToolFunctionView uselessAppsRoot = rootView.findViewById(id);
      if (uselessAppsRoot == null) {
        break missingId;
      }

      // whatsappRoot is checked last, so its ID appears in the error only when all nineteen
      // earlier lookups succeeded.
      id = R.id.whatsappRoot;
      RippleView whatsappRoot = rootView.findViewById(id);
      if (whatsappRoot == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Another root type throws ClassCastException
      // even after every child was found.
      return new FragmentToolsBinding((ConstraintLayout) rootView, apksRoot, appsRoot,
          duplicateDocumentRoot, duplicateMediaRoot, emptyDirRoot, fun1, fun2, fun3, fun4,
          largeAudioRoot, largeDocumentRoot, largeImageRoot, largeVideoRoot,
          notificationManagerRoot, screenImageRoot, scrolView, similarImageRoot, titleView,
          uselessAppsRoot, whatsappRoot);
    }
    // getResourceName turns the failing ID into its full resource name for the message. Reaching
    // this line means no binding object was created.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
