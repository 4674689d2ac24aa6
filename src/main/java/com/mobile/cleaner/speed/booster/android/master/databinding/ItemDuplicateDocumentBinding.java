/*
 * Binds the item_duplicate_document layout: a FrameLayout root with a check box, a bold name label
 * and a size label. bind, reached from both inflate methods, resolves the three children by id and
 * throws on the first absent one, so a returned binding never holds a null field. rootView_ and
 * rootView both refer to the root FrameLayout.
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
import com.mobile.cleaner.speed.booster.android.master.widget.RegularTextView;

public final class ItemDuplicateDocumentBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView_;

    @NonNull
    public final FastCheckBox checkBox;

    @NonNull
    public final BoldTextView nameTv;

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RegularTextView sizeTv;

    public ItemDuplicateDocumentBinding(@NonNull FrameLayout frameLayout, @NonNull FastCheckBox fastCheckBox, @NonNull BoldTextView boldTextView, @NonNull FrameLayout frameLayout2, @NonNull RegularTextView regularTextView) {
        this.rootView_ = frameLayout;
        this.checkBox = fastCheckBox;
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
    public static ItemDuplicateDocumentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Creates an unattached item with no parent, so the XML root layout parameters are not
        // applied.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemDuplicateDocumentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Attaches manually only when z is true; z true with a null viewGroup makes addView throw.
        View inflate = layoutInflater.inflate(R.layout.item_duplicate_document, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemDuplicateDocumentBinding bind(@NonNull View view) {
        // i names the lookup in progress, so the exception text carries the resource name of the
        // first missing view, for example nameTv when the check box exists but the name label does
        // not.
        int i = R.id.checkBox;
    FastCheckBox fastCheckBox = (FastCheckBox) view.findViewById(R.id.checkBox);
        if (fastCheckBox != null) {
            i = R.id.nameTv;
        BoldTextView boldTextView = (BoldTextView) view.findViewById(R.id.nameTv);
            if (boldTextView != null) {
                // Casting after nameTv is found means a wrong root type fails with
                // ClassCastException rather than with the missing-view message.
                FrameLayout frameLayout = (FrameLayout) view;
                i = R.id.sizeTv;
            RegularTextView regularTextView = (RegularTextView) view.findViewById(R.id.sizeTv);
                if (regularTextView != null) {
                    return new ItemDuplicateDocumentBinding(frameLayout, fastCheckBox, boldTextView, frameLayout, regularTextView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
