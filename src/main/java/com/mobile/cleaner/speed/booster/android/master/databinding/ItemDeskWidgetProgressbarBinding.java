/*
 * Binds the item_desk_widget_progressbar layout, whose root is itself a DeskCircleProgressBar with
 * no children looked up. bind stores that single view in both rootView and progressBar, so the two
 * fields and getRoot all return the same object.
 */
package com.mobile.cleaner.speed.booster.android.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mobile.cleaner.speed.booster.android.master.R;
import com.mobile.cleaner.speed.booster.android.master.widget.DeskCircleProgressBar;

public final class ItemDeskWidgetProgressbarBinding implements ViewBinding {
    @NonNull
    public final DeskCircleProgressBar rootView;

    @NonNull
    public final DeskCircleProgressBar progressBar;

    public ItemDeskWidgetProgressbarBinding(@NonNull DeskCircleProgressBar deskCircleProgressBar, @NonNull DeskCircleProgressBar deskCircleProgressBar2) {
        this.rootView = deskCircleProgressBar;
        this.progressBar = deskCircleProgressBar2;
    }

    @Override
    @NonNull
    public DeskCircleProgressBar getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemDeskWidgetProgressbarBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemDeskWidgetProgressbarBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflates detached, then attaches when z is true; a null viewGroup with z true makes
        // addView throw.
        View inflate = layoutInflater.inflate(R.layout.item_desk_widget_progressbar, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemDeskWidgetProgressbarBinding bind(@NonNull View view) {
        // No child lookups are needed, so the only failure check is a null view, reported as a
        // NullPointerException with the message rootView; a root of another type throws
        // ClassCastException at the cast.
        if (view != null) {
            DeskCircleProgressBar deskCircleProgressBar = (DeskCircleProgressBar) view;
            return new ItemDeskWidgetProgressbarBinding(deskCircleProgressBar, deskCircleProgressBar);
        }
        throw new NullPointerException("rootView");
    }
}
