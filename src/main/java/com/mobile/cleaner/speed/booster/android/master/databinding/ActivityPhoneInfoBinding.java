/*
 * Holds typed references to the views of the activity_phone_info layout, so callers do not search
 * the view tree themselves. An instance comes from one of the inflate methods, which inflate that
 * layout and pass its root to bind, or from calling bind directly on a root that is already
 * inflated. bind looks up 29 child ids under the root in a fixed order. The constructor stores
 * them with the root in public final fields, so the references never change after creation. If any
 * id is absent, no binding is built and a NullPointerException names the first missing id.
 */
package com.mobile.cleaner.speed.booster.android.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.cleaner.speed.booster.android.master.R;
import com.mobile.cleaner.speed.booster.android.master.widget.BigTitleView;
import com.mobile.cleaner.speed.booster.android.master.widget.BoldTextView;

/**
 * Implementing ViewBinding lets generic code reach the layout root through getRoot without knowing
 * this concrete type.
 */
public final class ActivityPhoneInfoBinding implements ViewBinding {
    /**
     * This is the same object that bind received, cast to ConstraintLayout. So the layout's
     * top-level element must be a ConstraintLayout, or bind fails with a ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Each field below holds the view that bind found under the resource id of the same name. When
     * the binding is built through bind, none of them is null, because a null lookup aborts before
     * the constructor runs.
     */
    @NonNull
    public final FrameLayout adWrapper;

    @NonNull
    public final BoldTextView batCurCapTv;

    @NonNull
    public final BoldTextView batHealthStatusTv;

    @NonNull
    public final BoldTextView batStatusTv;

    @NonNull
    public final BoldTextView batTecTv;

    @NonNull
    public final BoldTextView batTempTv;

    @NonNull
    public final BoldTextView batTotalCapTv;

    @NonNull
    public final BoldTextView batVoltageTv;

    @NonNull
    public final BoldTextView camFrontPixTv;

    @NonNull
    public final BoldTextView camRearPixTv;

    @NonNull
    public final BoldTextView camResolutionTv;

    @NonNull
    public final BoldTextView cleanBtn;

    @NonNull
    public final BoldTextView coolBtn;

    @NonNull
    public final BoldTextView cpuCoresTv;

    @NonNull
    public final BoldTextView cpuFreTv;

    @NonNull
    public final BoldTextView cpuModeTv;

    @NonNull
    public final BoldTextView cpuSpeedTv;

    @NonNull
    public final BoldTextView cpuTempTv;

    @NonNull
    public final BoldTextView optBtn;

    /**
     * findViewById is generic, so bind's assignment fixes the expected type. The view with this id
     * must be a ProgressBar, and the same holds for romProgressBar, or the assignment throws a
     * ClassCastException.
     */
    @NonNull
    public final ProgressBar ramProgressBar;

    @NonNull
    public final BoldTextView ramProgressTv;

    @NonNull
    public final BoldTextView ramTv;

    @NonNull
    public final ProgressBar romProgressBar;

    @NonNull
    public final BoldTextView romProgressTv;

    @NonNull
    public final BoldTextView romTv;

    @NonNull
    public final BoldTextView screenDpiTv;

    @NonNull
    public final BoldTextView screenResolutionTv;

    @NonNull
    public final BoldTextView screenSizeTv;

    @NonNull
    public final BigTitleView titleView;

    /**
     * The parameter order must match the argument order in bind's single constructor call. Several
     * neighbouring parameters share the BoldTextView type, so swapping two of them would still
     * compile but bind views to the wrong fields.
     */
    public ActivityPhoneInfoBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adWrapper,
            @NonNull BoldTextView batCurCapTv, @NonNull BoldTextView batHealthStatusTv,
            @NonNull BoldTextView batStatusTv, @NonNull BoldTextView batTecTv, @NonNull BoldTextView batTempTv,
            @NonNull BoldTextView batTotalCapTv, @NonNull BoldTextView batVoltageTv,
            @NonNull BoldTextView camFrontPixTv, @NonNull BoldTextView camRearPixTv,
            @NonNull BoldTextView camResolutionTv, @NonNull BoldTextView cleanBtn, @NonNull BoldTextView coolBtn,
            @NonNull BoldTextView cpuCoresTv, @NonNull BoldTextView cpuFreTv, @NonNull BoldTextView cpuModeTv,
            @NonNull BoldTextView cpuSpeedTv, @NonNull BoldTextView cpuTempTv, @NonNull BoldTextView optBtn,
            @NonNull ProgressBar ramProgressBar, @NonNull BoldTextView ramProgressTv, @NonNull BoldTextView ramTv,
            @NonNull ProgressBar romProgressBar, @NonNull BoldTextView romProgressTv, @NonNull BoldTextView romTv,
            @NonNull BoldTextView screenDpiTv, @NonNull BoldTextView screenResolutionTv,
            @NonNull BoldTextView screenSizeTv, @NonNull BigTitleView titleView) {
        this.rootView = rootView;
        this.adWrapper = adWrapper;
        this.batCurCapTv = batCurCapTv;
        this.batHealthStatusTv = batHealthStatusTv;
        this.batStatusTv = batStatusTv;
        this.batTecTv = batTecTv;
        this.batTempTv = batTempTv;
        this.batTotalCapTv = batTotalCapTv;
        this.batVoltageTv = batVoltageTv;
        this.camFrontPixTv = camFrontPixTv;
        this.camRearPixTv = camRearPixTv;
        this.camResolutionTv = camResolutionTv;
        this.cleanBtn = cleanBtn;
        this.coolBtn = coolBtn;
        this.cpuCoresTv = cpuCoresTv;
        this.cpuFreTv = cpuFreTv;
        this.cpuModeTv = cpuModeTv;
        this.cpuSpeedTv = cpuSpeedTv;
        this.cpuTempTv = cpuTempTv;
        this.optBtn = optBtn;
        this.ramProgressBar = ramProgressBar;
        this.ramProgressTv = ramProgressTv;
        this.ramTv = ramTv;
        this.romProgressBar = romProgressBar;
        this.romProgressTv = romProgressTv;
        this.romTv = romTv;
        this.screenDpiTv = screenDpiTv;
        this.screenResolutionTv = screenResolutionTv;
        this.screenSizeTv = screenSizeTv;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the stored root; callers typically pass it to setContentView or add it to a
        // parent.
        return rootView;
    }

    @NonNull
    public static ActivityPhoneInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false means the root gets no layout parameters from a parent and is
        // not attached anywhere. The caller must attach it, for example through setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhoneInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is always inflated with attachToRoot false. The parent, when given, only
        // supplies layout parameters. This keeps the returned View the layout's own root rather
        // than the parent, which is what bind needs.
        View root = inflater.inflate(R.layout.activity_phone_info, parent, false);
        // Attaching is done by hand after inflation. So parent must be non-null whenever
        // attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPhoneInfoBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first one not found is reported by its resource name.
        int id;
        // The labeled block replaces a chain of nested ifs. Any failed lookup breaks out to the
        // error code below with id still holding the id that failed. Reaching the return at the
        // end means all 29 lookups succeeded.
        missingId: {
            // id is reassigned before every lookup so that the error path always reports the id
            // tried last. If adWrapper is missing, the message names R.id.adWrapper even when
            // later ids are also absent.
            id = R.id.adWrapper;
            FrameLayout adWrapper = rootView.findViewById(id);
            if (adWrapper == null) {
                break missingId;
            }

            id = R.id.batCurCapTv;
            BoldTextView batCurCapTv = rootView.findViewById(id);
            if (batCurCapTv == null) {
                break missingId;
            }

            id = R.id.batHealthStatusTv;
            BoldTextView batHealthStatusTv = rootView.findViewById(id);
            if (batHealthStatusTv == null) {
                break missingId;
            }

            id = R.id.batStatusTv;
            BoldTextView batStatusTv = rootView.findViewById(id);
            if (batStatusTv == null) {
                break missingId;
            }

            id = R.id.batTecTv;
            BoldTextView batTecTv = rootView.findViewById(id);
            if (batTecTv == null) {
                break missingId;
            }

            id = R.id.batTempTv;
            BoldTextView batTempTv = rootView.findViewById(id);
            if (batTempTv == null) {
                break missingId;
            }

            id = R.id.batTotalCapTv;
            BoldTextView batTotalCapTv = rootView.findViewById(id);
            if (batTotalCapTv == null) {
                break missingId;
            }

            id = R.id.batVoltageTv;
            BoldTextView batVoltageTv = rootView.findViewById(id);
            if (batVoltageTv == null) {
                break missingId;
            }

            id = R.id.camFrontPixTv;
            BoldTextView camFrontPixTv = rootView.findViewById(id);
            if (camFrontPixTv == null) {
                break missingId;
            }

            id = R.id.camRearPixTv;
            BoldTextView camRearPixTv = rootView.findViewById(id);
            if (camRearPixTv == null) {
                break missingId;
            }

            id = R.id.camResolutionTv;
            BoldTextView camResolutionTv = rootView.findViewById(id);
            if (camResolutionTv == null) {
                break missingId;
            }

            id = R.id.cleanBtn;
            BoldTextView cleanBtn = rootView.findViewById(id);
            if (cleanBtn == null) {
                break missingId;
            }

            id = R.id.coolBtn;
            BoldTextView coolBtn = rootView.findViewById(id);
            if (coolBtn == null) {
                break missingId;
            }

            id = R.id.cpuCoresTv;
            BoldTextView cpuCoresTv = rootView.findViewById(id);
            if (cpuCoresTv == null) {
                break missingId;
            }

            id = R.id.cpuFreTv;
            BoldTextView cpuFreTv = rootView.findViewById(id);
            if (cpuFreTv == null) {
                break missingId;
            }

            id = R.id.cpuModeTv;
            BoldTextView cpuModeTv = rootView.findViewById(id);
            if (cpuModeTv == null) {
                break missingId;
            }

            id = R.id.cpuSpeedTv;
            BoldTextView cpuSpeedTv = rootView.findViewById(id);
            if (cpuSpeedTv == null) {
                break missingId;
            }

            id = R.id.cpuTempTv;
            BoldTextView cpuTempTv = rootView.findViewById(id);
            if (cpuTempTv == null) {
                break missingId;
            }

            id = R.id.optBtn;
            BoldTextView optBtn = rootView.findViewById(id);
            if (optBtn == null) {
                break missingId;
            }

            id = R.id.ramProgressBar;
            ProgressBar ramProgressBar = rootView.findViewById(id);
            if (ramProgressBar == null) {
                break missingId;
            }

            id = R.id.ramProgressTv;
            BoldTextView ramProgressTv = rootView.findViewById(id);
            if (ramProgressTv == null) {
                break missingId;
            }

            id = R.id.ramTv;
            BoldTextView ramTv = rootView.findViewById(id);
            if (ramTv == null) {
                break missingId;
            }

            id = R.id.romProgressBar;
            ProgressBar romProgressBar = rootView.findViewById(id);
            if (romProgressBar == null) {
                break missingId;
            }

            id = R.id.romProgressTv;
            BoldTextView romProgressTv = rootView.findViewById(id);
            if (romProgressTv == null) {
                break missingId;
            }

            id = R.id.romTv;
            BoldTextView romTv = rootView.findViewById(id);
            if (romTv == null) {
                break missingId;
            }

            id = R.id.screenDpiTv;
            BoldTextView screenDpiTv = rootView.findViewById(id);
            if (screenDpiTv == null) {
                break missingId;
            }

            id = R.id.screenResolutionTv;
            BoldTextView screenResolutionTv = rootView.findViewById(id);
            if (screenResolutionTv == null) {
                break missingId;
            }

            id = R.id.screenSizeTv;
            BoldTextView screenSizeTv = rootView.findViewById(id);
            if (screenSizeTv == null) {
                break missingId;
            }

            id = R.id.titleView;
            BigTitleView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            // The root is cast only here, after every child lookup has succeeded.
            return new ActivityPhoneInfoBinding((ConstraintLayout) rootView, adWrapper, batCurCapTv,
                    batHealthStatusTv, batStatusTv, batTecTv, batTempTv, batTotalCapTv, batVoltageTv, camFrontPixTv,
                    camRearPixTv, camResolutionTv, cleanBtn, coolBtn, cpuCoresTv, cpuFreTv, cpuModeTv, cpuSpeedTv,
                    cpuTempTv, optBtn, ramProgressBar, ramProgressTv, ramTv, romProgressBar, romProgressTv, romTv,
                    screenDpiTv, screenResolutionTv, screenSizeTv, titleView);
        }
        // getResourceName turns the numeric id into its full resource name of the form
        // package:id/entry, so the message identifies the missing view by name rather than by
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown instead of returning null, so a binding is never
        // returned with missing views.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
