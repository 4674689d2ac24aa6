/*
 * Binds the item_apps layout: a FrameLayout root holding a check box, an icon, a bold name label
 * and a size label. Both inflate methods funnel into bind, which looks up each child by id and
 * throws if one is absent, so a returned binding has every field set. getRoot returns the
 * FrameLayout that callers add to a list or container.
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
import com.mobile.cleaner.speed.booster.android.master.widget.RegularTextView;

public final class ItemAppsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView_;

    @NonNull
    public final FastCheckBox checkBox;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final BoldTextView nameTv;

    /**
     * Holds the same FrameLayout as rootView_, because bind passes the root view for both
     * constructor arguments.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RegularTextView sizeTv;

    public ItemAppsBinding(@NonNull FrameLayout frameLayout, @NonNull FastCheckBox fastCheckBox, @NonNull ImageView imageView, @NonNull BoldTextView boldTextView, @NonNull FrameLayout frameLayout2, @NonNull RegularTextView regularTextView) {
        this.rootView_ = frameLayout;
        this.checkBox = fastCheckBox;
        this.iconView = imageView;
        this.nameTv = boldTextView;
        this.rootView = frameLayout2;
        this.sizeTv = regularTextView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView_;
    }

    @NonNull
    public static ItemAppsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemAppsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflates without attaching, so the returned binding wraps the item itself; when z is
        // true the view is added by hand, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_apps, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemAppsBinding bind(@NonNull View view) {
        // i tracks the id being looked up, so the exception names the first missing view; if
        // checkBox is found but iconView is not, the message names iconView.
        int i = R.id.checkBox;
    FastCheckBox fastCheckBox = (FastCheckBox) view.findViewById(R.id.checkBox);
        if (fastCheckBox != null) {
            i = R.id.iconView;
        ImageView imageView = (ImageView) view.findViewById(R.id.iconView);
            if (imageView != null) {
                i = R.id.nameTv;
            BoldTextView boldTextView = (BoldTextView) view.findViewById(R.id.nameTv);
                if (boldTextView != null) {
                    // Assumes the layout root is a FrameLayout; any other root type throws
                    // ClassCastException here.
                    FrameLayout frameLayout = (FrameLayout) view;
                    i = R.id.sizeTv;
                RegularTextView regularTextView = (RegularTextView) view.findViewById(R.id.sizeTv);
                    if (regularTextView != null) {
                        return new ItemAppsBinding(frameLayout, fastCheckBox, imageView, boldTextView, frameLayout, regularTextView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
