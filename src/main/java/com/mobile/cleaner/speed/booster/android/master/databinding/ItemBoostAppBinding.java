/*
 * Binds the item_boost_app layout: a FrameLayout root containing a RippleView plus a check box, an
 * icon and a bold name label. bind, reached from both inflate methods, resolves the four children
 * by id and throws on the first absent one. Here rootView and rootView_ are different objects:
 * rootView_ is the outer FrameLayout returned by getRoot, while rootView is a child found by the
 * id rootView.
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
import com.mobile.cleaner.speed.booster.android.master.widget.BoldTextView;
import com.mobile.cleaner.speed.booster.android.master.widget.FastCheckBox;
import com.mobile.cleaner.speed.booster.android.master.widget.ripple.RippleView;

public final class ItemBoostAppBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView_;

    @NonNull
    public final FastCheckBox checkBox;

    @NonNull
    public final ImageView iconIv;

    @NonNull
    public final BoldTextView nameTv;

    /**
     * Found by findViewById under the root, so it is a separate view from rootView_ even though
     * the names match.
     */
    @NonNull
    public final RippleView rootView;

    public ItemBoostAppBinding(@NonNull FrameLayout frameLayout, @NonNull FastCheckBox fastCheckBox, @NonNull ImageView imageView, @NonNull BoldTextView boldTextView, @NonNull RippleView rippleView) {
        this.rootView_ = frameLayout;
        this.checkBox = fastCheckBox;
        this.iconIv = imageView;
        this.nameTv = boldTextView;
        this.rootView = rippleView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView_;
    }

    @NonNull
    public static ItemBoostAppBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemBoostAppBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflates detached and adds the view itself when z is true, which requires viewGroup to
        // be non-null.
        View inflate = layoutInflater.inflate(R.layout.item_boost_app, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemBoostAppBinding bind(@NonNull View view) {
        // i is updated before every lookup, so the exception names whichever of checkBox, iconIv,
        // nameTv or rootView was missing first.
        int i = R.id.checkBox;
    FastCheckBox fastCheckBox = (FastCheckBox) view.findViewById(R.id.checkBox);
        if (fastCheckBox != null) {
            i = R.id.iconIv;
        ImageView imageView = (ImageView) view.findViewById(R.id.iconIv);
            if (imageView != null) {
                i = R.id.nameTv;
            BoldTextView boldTextView = (BoldTextView) view.findViewById(R.id.nameTv);
                if (boldTextView != null) {
                    i = R.id.rootView;
            RippleView rippleView = (RippleView) view.findViewById(R.id.rootView);
                    if (rippleView != null) {
                        // The cast assumes a FrameLayout root; the RippleView goes into the
                        // rootView field and the cast view into rootView_.
                        return new ItemBoostAppBinding((FrameLayout) view, fastCheckBox, imageView, boldTextView, rippleView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
