/*
 * Binds the item_duplicate_audio layout: a FrameLayout root with a check box, a bold name label,
 * and size and time labels. Both inflate methods end in bind, which finds the children by id in a
 * fixed order and throws on the first absent one. The root FrameLayout is stored twice, in
 * rootView_ for getRoot and in rootView.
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

public final class ItemDuplicateAudioBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView_;

    @NonNull
    public final FastCheckBox checkBox;

    @NonNull
    public final BoldTextView nameTv;

    /**
     * The same object as rootView_, since bind passes the root for both constructor arguments.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RegularTextView sizeTv;

    @NonNull
    public final RegularTextView timeTv;

    public ItemDuplicateAudioBinding(@NonNull FrameLayout frameLayout, @NonNull FastCheckBox fastCheckBox, @NonNull BoldTextView boldTextView, @NonNull FrameLayout frameLayout2, @NonNull RegularTextView regularTextView, @NonNull RegularTextView regularTextView2) {
        this.rootView_ = frameLayout;
        this.checkBox = fastCheckBox;
        this.nameTv = boldTextView;
        this.rootView = frameLayout2;
        this.sizeTv = regularTextView;
        this.timeTv = regularTextView2;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView_;
    }

    @NonNull
    public static ItemDuplicateAudioBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and leaves the view unattached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemDuplicateAudioBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false; when z is true the item is added to viewGroup afterwards,
        // so viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.item_duplicate_audio, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemDuplicateAudioBinding bind(@NonNull View view) {
        // i records the id about to be looked up, so the exception names the first missing child;
        // if sizeTv exists but timeTv does not, the message names timeTv.
        int i = R.id.checkBox;
    FastCheckBox fastCheckBox = (FastCheckBox) view.findViewById(R.id.checkBox);
        if (fastCheckBox != null) {
            i = R.id.nameTv;
        BoldTextView boldTextView = (BoldTextView) view.findViewById(R.id.nameTv);
            if (boldTextView != null) {
                // The root cast happens between the nameTv and sizeTv lookups, so a
                // non-FrameLayout root throws ClassCastException before sizeTv is checked.
                FrameLayout frameLayout = (FrameLayout) view;
                i = R.id.sizeTv;
            RegularTextView regularTextView = (RegularTextView) view.findViewById(R.id.sizeTv);
                if (regularTextView != null) {
                    i = R.id.timeTv;
                RegularTextView regularTextView2 = (RegularTextView) view.findViewById(R.id.timeTv);
                    if (regularTextView2 != null) {
                        return new ItemDuplicateAudioBinding(frameLayout, fastCheckBox, boldTextView, frameLayout, regularTextView, regularTextView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
