/*
 * Wraps the views of the activity_policy layout in one object of typed fields. inflate inflates
 * the layout, optionally adds it to a parent, and passes the root to bind. bind finds seven child
 * ids in order and throws a NullPointerException naming the first one that is missing. The root
 * must be a ConstraintLayout for bind's final cast to succeed.
 */
package com.mobile.cleaner.speed.booster.android.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.cleaner.speed.booster.android.master.R;
import com.mobile.cleaner.speed.booster.android.master.widget.ActionView;
import com.mobile.cleaner.speed.booster.android.master.widget.BoldTextView;
import com.mobile.cleaner.speed.booster.android.master.widget.FastCheckBox;

/**
 * Instances are immutable: every field is final and set once by the constructor.
 */
public final class ActivityPolicyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ActionView actionView;

    @NonNull
    public final LinearLayout bottomView;

    @NonNull
    public final FastCheckBox checkBox;

    /**
     * logo is looked up as a plain View, so bind accepts any view type under that id. The other
     * lookups demand their declared widget classes.
     */
    @NonNull
    public final View logo;

    @NonNull
    public final BoldTextView nameTv;

    @NonNull
    public final BoldTextView policyText;

    /**
     * tipsTv is a plain TextView, so a BoldTextView or any other TextView subclass also satisfies
     * this lookup.
     */
    @NonNull
    public final TextView tipsTv;

    public ActivityPolicyBinding(@NonNull ConstraintLayout rootView, @NonNull ActionView actionView,
            @NonNull LinearLayout bottomView, @NonNull FastCheckBox checkBox, @NonNull View logo,
            @NonNull BoldTextView nameTv, @NonNull BoldTextView policyText, @NonNull TextView tipsTv) {
        this.rootView = rootView;
        this.actionView = actionView;
        this.bottomView = bottomView;
        this.checkBox = checkBox;
        this.logo = logo;
        this.nameTv = nameTv;
        this.policyText = policyText;
        this.tipsTv = tipsTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned View the layout root. The parent,
        // if any, only provides layout parameters, and attachToParent then requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_policy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPolicyBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first one not found is reported by its resource name.
        int id;
        // A failed lookup breaks out of this block with id left at the failing id. Only completing
        // all seven lookups reaches the return.
        missingId: {
            id = R.id.actionView;
            ActionView actionView = rootView.findViewById(id);
            if (actionView == null) {
                break missingId;
            }

            id = R.id.bottomView;
            LinearLayout bottomView = rootView.findViewById(id);
            if (bottomView == null) {
                break missingId;
            }

            id = R.id.checkBox;
            FastCheckBox checkBox = rootView.findViewById(id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.logo;
            View logo = rootView.findViewById(id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.nameTv;
            BoldTextView nameTv = rootView.findViewById(id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.policyText;
            BoldTextView policyText = rootView.findViewById(id);
            if (policyText == null) {
                break missingId;
            }

            id = R.id.tipsTv;
            TextView tipsTv = rootView.findViewById(id);
            if (tipsTv == null) {
                break missingId;
            }

            // The cast here ties this binding to a ConstraintLayout root and throws a
            // ClassCastException for any other root type.
            return new ActivityPolicyBinding((ConstraintLayout) rootView, actionView, bottomView, checkBox, logo,
                    nameTv, policyText, tipsTv);
        }
        // getResourceName yields the readable package:id/entry form of the failing id for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
