/*
 * Gives typed access to the two children of the activity_policyshow layout. inflate inflates that
 * layout and passes its root to bind. bind looks up the title first and then the web view,
 * returning a binding only when both exist and otherwise throwing a NullPointerException that
 * names the missing id.
 */
package com.mobile.cleaner.speed.booster.android.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.cleaner.speed.booster.android.master.R;
import com.mobile.cleaner.speed.booster.android.master.widget.SmallTitleView;

public final class ActivityPolicyshowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SmallTitleView titleView;

    /**
     * Because lookups run in order, a layout lacking both views reports titleView, not webView.
     */
    @NonNull
    public final WebView webView;

    public ActivityPolicyshowBinding(@NonNull ConstraintLayout rootView, @NonNull SmallTitleView titleView,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPolicyshowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPolicyshowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches the layout itself. When attachToParent is true, addView is
        // called on parent afterwards, so parent must not be null.
        View root = inflater.inflate(R.layout.activity_policyshow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPolicyshowBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first one not found is reported by its resource name.
        int id;
        missingId: {
            id = R.id.titleView;
            SmallTitleView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after both lookups succeed, so a wrong
            // root type surfaces as a ClassCastException rather than a missing-view error.
            return new ActivityPolicyshowBinding((ConstraintLayout) rootView, titleView, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
