/*
 * Binds the item_empty_dirs layout: a FrameLayout root holding a check box and a bold name label.
 * Both inflate methods end in bind, which finds the two children by id and throws on the first
 * missing one; the root is stored in both rootView_ and rootView, and getRoot returns it.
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
import com.mobile.cleaner.speed.booster.android.master.widget.BoldTextView;
import com.mobile.cleaner.speed.booster.android.master.widget.FastCheckBox;

public final class ItemEmptyDirsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView_;

    @NonNull
    public final FastCheckBox checkBox;

    @NonNull
    public final BoldTextView nameTv;

    @NonNull
    public final FrameLayout rootView;

    public ItemEmptyDirsBinding(@NonNull FrameLayout frameLayout, @NonNull FastCheckBox fastCheckBox, @NonNull BoldTextView boldTextView, @NonNull FrameLayout frameLayout2) {
        this.rootView_ = frameLayout;
        this.checkBox = fastCheckBox;
        this.nameTv = boldTextView;
        this.rootView = frameLayout2;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView_;
    }

    @NonNull
    public static ItemEmptyDirsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Creates the item with no parent and no attachment.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemEmptyDirsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot stays false; a true z adds the view to viewGroup afterwards, so viewGroup
        // must be non-null in that case.
        View inflate = layoutInflater.inflate(R.layout.item_empty_dirs, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemEmptyDirsBinding bind(@NonNull View view) {
        // i is set before each lookup, so if checkBox is found but nameTv is not, the message
        // names nameTv.
        int i = R.id.checkBox;
    FastCheckBox fastCheckBox = (FastCheckBox) view.findViewById(R.id.checkBox);
        if (fastCheckBox != null) {
            i = R.id.nameTv;
        BoldTextView boldTextView = (BoldTextView) view.findViewById(R.id.nameTv);
            if (boldTextView != null) {
                // The root is cast only after both children are found; a non-FrameLayout root
                // throws ClassCastException.
                FrameLayout frameLayout = (FrameLayout) view;
                return new ItemEmptyDirsBinding(frameLayout, fastCheckBox, boldTextView, frameLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
