/*
 * Binds the activity_whatsapp_list layout to typed fields. Six groups, for audios, documents,
 * gifs, images, junks and videos, each contribute an ArrowView, CountTv, EmptyTv, Root and SizeTv
 * reference, and one BigTitleView title is added. The inflate overloads create the view tree and
 * pass its root to bind, which searches for all 31 required ids in a fixed alphabetical order and
 * calls the constructor only if every search succeeds. A missing id ends the search and raises an
 * exception naming that id, so a half-filled instance is never returned.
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
import com.mobile.cleaner.speed.booster.android.master.widget.BigTitleView;
import com.mobile.cleaner.speed.booster.android.master.widget.BoldTextView;
import com.mobile.cleaner.speed.booster.android.master.widget.RegularTextView;
import com.mobile.cleaner.speed.booster.android.master.widget.ripple.RippleView;

public final class ActivityWhatsappListBinding implements ViewBinding {
  /**
   * The layout's outer view. bind casts its argument to ConstraintLayout, so this field is the
   * exact view passed to bind, and a root of any other class fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The ArrowView fields are typed as plain View, so whatever class the layout uses for these ids
   * binds without a cast failure; every other field requires its specific widget class.
   */
  @NonNull
  public final View audiosArrowView;

  @NonNull
  public final RegularTextView audiosCountTv;

  @NonNull
  public final BoldTextView audiosEmptyTv;

  /**
   * Each group's Root is a RippleView. The group's other four fields are not looked up as its
   * children: bind searches from rootView for every id.
   */
  @NonNull
  public final RippleView audiosRoot;

  @NonNull
  public final BoldTextView audiosSizeTv;

  @NonNull
  public final View documentsArrowView;

  @NonNull
  public final RegularTextView documentsCountTv;

  @NonNull
  public final BoldTextView documentsEmptyTv;

  @NonNull
  public final RippleView documentsRoot;

  @NonNull
  public final BoldTextView documentsSizeTv;

  @NonNull
  public final View gifsArrowView;

  @NonNull
  public final RegularTextView gifsCountTv;

  @NonNull
  public final BoldTextView gifsEmptyTv;

  @NonNull
  public final RippleView gifsRoot;

  @NonNull
  public final BoldTextView gifsSizeTv;

  @NonNull
  public final View imagesArrowView;

  @NonNull
  public final RegularTextView imagesCountTv;

  @NonNull
  public final BoldTextView imagesEmptyTv;

  @NonNull
  public final RippleView imagesRoot;

  @NonNull
  public final BoldTextView imagesSizeTv;

  @NonNull
  public final View junksArrowView;

  @NonNull
  public final RegularTextView junksCountTv;

  @NonNull
  public final BoldTextView junksEmptyTv;

  @NonNull
  public final RippleView junksRoot;

  @NonNull
  public final BoldTextView junksSizeTv;

  /**
   * The only BigTitleView and the only field outside the six groups. Its lookup in bind sits
   * between the junks and videos groups.
   */
  @NonNull
  public final BigTitleView titleView;

  @NonNull
  public final View videosArrowView;

  @NonNull
  public final RegularTextView videosCountTv;

  @NonNull
  public final BoldTextView videosEmptyTv;

  @NonNull
  public final RippleView videosRoot;

  @NonNull
  public final BoldTextView videosSizeTv;

  /**
   * Takes the root plus 31 views in the order bind passes them. Many parameters share a type
   * (twelve BoldTextView, six each of RegularTextView, RippleView and View), so swapping two
   * arguments of the same type would still compile but bind fields to the wrong views.
   */
  public ActivityWhatsappListBinding(@NonNull ConstraintLayout rootView,
      @NonNull View audiosArrowView, @NonNull RegularTextView audiosCountTv,
      @NonNull BoldTextView audiosEmptyTv, @NonNull RippleView audiosRoot,
      @NonNull BoldTextView audiosSizeTv, @NonNull View documentsArrowView,
      @NonNull RegularTextView documentsCountTv, @NonNull BoldTextView documentsEmptyTv,
      @NonNull RippleView documentsRoot, @NonNull BoldTextView documentsSizeTv,
      @NonNull View gifsArrowView, @NonNull RegularTextView gifsCountTv,
      @NonNull BoldTextView gifsEmptyTv, @NonNull RippleView gifsRoot,
      @NonNull BoldTextView gifsSizeTv, @NonNull View imagesArrowView,
      @NonNull RegularTextView imagesCountTv, @NonNull BoldTextView imagesEmptyTv,
      @NonNull RippleView imagesRoot, @NonNull BoldTextView imagesSizeTv,
      @NonNull View junksArrowView, @NonNull RegularTextView junksCountTv,
      @NonNull BoldTextView junksEmptyTv, @NonNull RippleView junksRoot,
      @NonNull BoldTextView junksSizeTv, @NonNull BigTitleView titleView,
      @NonNull View videosArrowView, @NonNull RegularTextView videosCountTv,
      @NonNull BoldTextView videosEmptyTv, @NonNull RippleView videosRoot,
      @NonNull BoldTextView videosSizeTv) {
    // Plain assignment with no null or type checks. The guarantee that no field is null comes only
    // from bind stopping before construction when a lookup fails.
    this.rootView = rootView;
    this.audiosArrowView = audiosArrowView;
    this.audiosCountTv = audiosCountTv;
    this.audiosEmptyTv = audiosEmptyTv;
    this.audiosRoot = audiosRoot;
    this.audiosSizeTv = audiosSizeTv;
    this.documentsArrowView = documentsArrowView;
    this.documentsCountTv = documentsCountTv;
    this.documentsEmptyTv = documentsEmptyTv;
    this.documentsRoot = documentsRoot;
    this.documentsSizeTv = documentsSizeTv;
    this.gifsArrowView = gifsArrowView;
    this.gifsCountTv = gifsCountTv;
    this.gifsEmptyTv = gifsEmptyTv;
    this.gifsRoot = gifsRoot;
    this.gifsSizeTv = gifsSizeTv;
    this.imagesArrowView = imagesArrowView;
    this.imagesCountTv = imagesCountTv;
    this.imagesEmptyTv = imagesEmptyTv;
    this.imagesRoot = imagesRoot;
    this.imagesSizeTv = imagesSizeTv;
    this.junksArrowView = junksArrowView;
    this.junksCountTv = junksCountTv;
    this.junksEmptyTv = junksEmptyTv;
    this.junksRoot = junksRoot;
    this.junksSizeTv = junksSizeTv;
    this.titleView = titleView;
    this.videosArrowView = videosArrowView;
    this.videosCountTv = videosCountTv;
    this.videosEmptyTv = videosEmptyTv;
    this.videosRoot = videosRoot;
    this.videosSizeTv = videosSizeTv;
  }

  /**
   * Returns the stored root. Callers that used the one-argument inflate must attach this view
   * themselves, since nothing here adds it to a window or parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWhatsappListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attachment, so the root gets no layout params built from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWhatsappListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only to build the root's layout params. Attachment is always
    // requested as false here and is handled by addView below, which keeps the view handed to bind
    // the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_whatsapp_list, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent reaches addView on null and throws
      // NullPointerException, so a parent must be given whenever attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWhatsappListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned just before every lookup, so breaking out leaves it naming the absent view.
    // If both videosRoot and titleView are missing, titleView is reported, because its lookup
    // comes first and the later lookups never run.
    missingId: {
      id = R.id.audiosArrowView;
      View audiosArrowView = rootView.findViewById(id);
      if (audiosArrowView == null) {
        break missingId;
      }

      id = R.id.audiosCountTv;
      // findViewById checks rootView and then its descendants. Assigning the result to the
      // declared type throws ClassCastException if the id belongs to a view of another class.
      RegularTextView audiosCountTv = rootView.findViewById(id);
      if (audiosCountTv == null) {
        break missingId;
      }

      id = R.id.audiosEmptyTv;
      BoldTextView audiosEmptyTv = rootView.findViewById(id);
      if (audiosEmptyTv == null) {
        break missingId;
      }

      id = R.id.audiosRoot;
      RippleView audiosRoot = rootView.findViewById(id);
      if (audiosRoot == null) {
        break missingId;
      }

      id = R.id.audiosSizeTv;
      BoldTextView audiosSizeTv = rootView.findViewById(id);
      if (audiosSizeTv == null) {
        break missingId;
      }

      id = R.id.documentsArrowView;
      View documentsArrowView = rootView.findViewById(id);
      if (documentsArrowView == null) {
        break missingId;
      }

      id = R.id.documentsCountTv;
      RegularTextView documentsCountTv = rootView.findViewById(id);
      if (documentsCountTv == null) {
        break missingId;
      }

      id = R.id.documentsEmptyTv;
      BoldTextView documentsEmptyTv = rootView.findViewById(id);
      if (documentsEmptyTv == null) {
        break missingId;
      }

      id = R.id.documentsRoot;
      RippleView documentsRoot = rootView.findViewById(id);
      if (documentsRoot == null) {
        break missingId;
      }

      id = R.id.documentsSizeTv;
      BoldTextView documentsSizeTv = rootView.findViewById(id);
      if (documentsSizeTv == null) {
        break missingId;
      }

      id = R.id.gifsArrowView;
      View gifsArrowView = rootView.findViewById(id);
      if (gifsArrowView == null) {
        break missingId;
      }

      id = R.id.gifsCountTv;
      RegularTextView gifsCountTv = rootView.findViewById(id);
      if (gifsCountTv == null) {
        break missingId;
      }

      id = R.id.gifsEmptyTv;
      BoldTextView gifsEmptyTv = rootView.findViewById(id);
      if (gifsEmptyTv == null) {
        break missingId;
      }

      id = R.id.gifsRoot;
      RippleView gifsRoot = rootView.findViewById(id);
      if (gifsRoot == null) {
        break missingId;
      }

      id = R.id.gifsSizeTv;
      BoldTextView gifsSizeTv = rootView.findViewById(id);
      if (gifsSizeTv == null) {
        break missingId;
      }

      id = R.id.imagesArrowView;
      View imagesArrowView = rootView.findViewById(id);
      if (imagesArrowView == null) {
        break missingId;
      }

      id = R.id.imagesCountTv;
      RegularTextView imagesCountTv = rootView.findViewById(id);
      if (imagesCountTv == null) {
        break missingId;
      }

      id = R.id.imagesEmptyTv;
      BoldTextView imagesEmptyTv = rootView.findViewById(id);
      if (imagesEmptyTv == null) {
        break missingId;
      }

      id = R.id.imagesRoot;
      RippleView imagesRoot = rootView.findViewById(id);
      if (imagesRoot == null) {
        break missingId;
      }

      id = R.id.imagesSizeTv;
      BoldTextView imagesSizeTv = rootView.findViewById(id);
      if (imagesSizeTv == null) {
        break missingId;
      }

      id = R.id.junksArrowView;
      View junksArrowView = rootView.findViewById(id);
      if (junksArrowView == null) {
        break missingId;
      }

      id = R.id.junksCountTv;
      RegularTextView junksCountTv = rootView.findViewById(id);
      if (junksCountTv == null) {
        break missingId;
      }

      id = R.id.junksEmptyTv;
      BoldTextView junksEmptyTv = rootView.findViewById(id);
      if (junksEmptyTv == null) {
        break missingId;
      }

      id = R.id.junksRoot;
      RippleView junksRoot = rootView.findViewById(id);
      if (junksRoot == null) {
        break missingId;
      }

      id = R.id.junksSizeTv;
      BoldTextView junksSizeTv = rootView.findViewById(id);
      if (junksSizeTv == null) {
        break missingId;
      }

      // The title is looked up between the junks and videos groups, matching its place in the
      // constructor's parameter list. A missing title is therefore reported before any missing
      // videos view.
      id = R.id.titleView;
      BigTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.videosArrowView;
      View videosArrowView = rootView.findViewById(id);
      if (videosArrowView == null) {
        break missingId;
      }

      id = R.id.videosCountTv;
      RegularTextView videosCountTv = rootView.findViewById(id);
      if (videosCountTv == null) {
        break missingId;
      }

      id = R.id.videosEmptyTv;
      BoldTextView videosEmptyTv = rootView.findViewById(id);
      if (videosEmptyTv == null) {
        break missingId;
      }

      id = R.id.videosRoot;
      RippleView videosRoot = rootView.findViewById(id);
      if (videosRoot == null) {
        break missingId;
      }

      id = R.id.videosSizeTv;
      BoldTextView videosSizeTv = rootView.findViewById(id);
      if (videosSizeTv == null) {
        break missingId;
      }

      // Reached only when all 31 lookups returned non-null views. The arguments follow the
      // constructor's parameter order, and the cast to ConstraintLayout is the last point at which
      // binding can fail.
      return new ActivityWhatsappListBinding((ConstraintLayout) rootView, audiosArrowView,
          audiosCountTv, audiosEmptyTv, audiosRoot, audiosSizeTv, documentsArrowView,
          documentsCountTv, documentsEmptyTv, documentsRoot, documentsSizeTv, gifsArrowView,
          gifsCountTv, gifsEmptyTv, gifsRoot, gifsSizeTv, imagesArrowView, imagesCountTv,
          imagesEmptyTv, imagesRoot, imagesSizeTv, junksArrowView, junksCountTv, junksEmptyTv,
          junksRoot, junksSizeTv, titleView, videosArrowView, videosCountTv, videosEmptyTv,
          videosRoot, videosSizeTv);
    }
    // Converts the failing numeric id into its full resource name for the message. If the id has
    // no name in these resources, getResourceName itself throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException whose message carries the resource name; for example, it
    // ends in id/junksRoot when that view is absent from the inflated layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
