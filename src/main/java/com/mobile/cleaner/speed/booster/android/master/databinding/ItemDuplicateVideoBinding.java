/*
 * Binds the item_duplicate_video layout: a FrameLayout root with a check box, an icon image, a
 * mask view and a size label. Both inflate methods end in bind, which looks up the four children
 * by id and throws on the first absent one. The root FrameLayout fills both rootView_, returned by
 * getRoot, and rootView.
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
import com.mobile.cleaner.speed.booster.android.master.widget.FastCheckBox;
import com.mobile.cleaner.speed.booster.android.master.widget.RegularTextView;

public final class ItemDuplicateVideoBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView_;

    @NonNull
    public final FastCheckBox checkBox;

    @NonNull
    public final ImageView iconView;

    /**
     * Typed as a plain View, so only generic View operations such as visibility or background
     * apply without a cast.
     */
    @NonNull
    public final View maskView;

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RegularTextView sizeTv;

    public ItemDuplicateVideoBinding(@NonNull FrameLayout frameLayout, @NonNull FastCheckBox fastCheckBox, @NonNull ImageView imageView, @NonNull View view, @NonNull FrameLayout frameLayout2, @NonNull RegularTextView regularTextView) {
        this.rootView_ = frameLayout;
        this.checkBox = fastCheckBox;
        this.iconView = imageView;
        this.maskView = view;
        this.rootView = frameLayout2;
        this.sizeTv = regularTextView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView_;
    }

    @NonNull
    public static ItemDuplicateVideoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemDuplicateVideoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflates detached; when z is true the item is added to viewGroup by hand, which then
        // must be non-null.
        View inflate = layoutInflater.inflate(R.layout.item_duplicate_video, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemDuplicateVideoBinding bind(@NonNull View view) {
        // i moves through checkBox, iconView, maskView and sizeTv before each lookup, so the
        // exception names the first missing one; a missing maskView stops the chain before sizeTv
        // is searched.
        int i = R.id.checkBox;
    FastCheckBox fastCheckBox = (FastCheckBox) view.findViewById(R.id.checkBox);
        if (fastCheckBox != null) {
            i = R.id.iconView;
        ImageView imageView = (ImageView) view.findViewById(R.id.iconView);
            if (imageView != null) {
                i = R.id.maskView;
        View findViewById = view.findViewById(R.id.maskView);
                if (findViewById != null) {
                    FrameLayout frameLayout = (FrameLayout) view;
                    i = R.id.sizeTv;
                RegularTextView regularTextView = (RegularTextView) view.findViewById(R.id.sizeTv);
                    if (regularTextView != null) {
                        // frameLayout is passed twice, making rootView and rootView_ the same
                        // object.
                        return new ItemDuplicateVideoBinding(frameLayout, fastCheckBox, imageView, findViewById, frameLayout, regularTextView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
