/*
 * Binds the item_audio layout: a FrameLayout root with start and end time labels, a name label, a
 * play button view, a seek bar and a MuteAudioView. Both inflate methods end in bind, which
 * resolves the six children in a fixed order and throws on the first one absent, so every field of
 * a returned binding is non-null. There is a single root field, and getRoot returns it.
 */
package com.mobile.cleaner.speed.booster.android.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;

import com.mobile.cleaner.speed.booster.android.master.R;
import com.mobile.cleaner.speed.booster.android.master.widget.BoldTextView;
import com.mobile.cleaner.speed.booster.android.master.widget.MuteAudioView;
import com.mobile.cleaner.speed.booster.android.master.widget.RegularTextView;

public final class ItemAudioBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RegularTextView endTime;

    @NonNull
    public final BoldTextView nameTv;

    /**
     * Typed as a plain View, so only View methods such as click listeners are available without a
     * cast.
     */
    @NonNull
    public final View playBtn;

    @NonNull
    public final AppCompatSeekBar seekBar;

    @NonNull
    public final RegularTextView startTime;

    @NonNull
    public final MuteAudioView videoView;

    public ItemAudioBinding(@NonNull FrameLayout frameLayout, @NonNull RegularTextView regularTextView, @NonNull BoldTextView boldTextView, @NonNull View view, @NonNull AppCompatSeekBar appCompatSeekBar, @NonNull RegularTextView regularTextView2, @NonNull MuteAudioView muteAudioView) {
        this.rootView = frameLayout;
        this.endTime = regularTextView;
        this.nameTv = boldTextView;
        this.playBtn = view;
        this.seekBar = appCompatSeekBar;
        this.startTime = regularTextView2;
        this.videoView = muteAudioView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemAudioBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so nothing is attached and the root's layout parameters from
        // the XML are not resolved against a container.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemAudioBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passes the parent only for layout parameters and attaches afterwards when z is true; z
        // true with a null viewGroup makes addView throw.
        View inflate = layoutInflater.inflate(R.layout.item_audio, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemAudioBinding bind(@NonNull View view) {
        // i follows each lookup in the order endTime, nameTv, playBtn, seekBar, startTime,
        // videoView, so the exception names the first missing one; if seekBar is absent, lookups
        // stop there and the message names seekBar.
        int i = R.id.endTime;
    RegularTextView regularTextView = (RegularTextView) view.findViewById(R.id.endTime);
        if (regularTextView != null) {
            i = R.id.nameTv;
        BoldTextView boldTextView = (BoldTextView) view.findViewById(R.id.nameTv);
            if (boldTextView != null) {
                i = R.id.playBtn;
        View findViewById = view.findViewById(R.id.playBtn);
                if (findViewById != null) {
                    i = R.id.seekBar;
            AppCompatSeekBar appCompatSeekBar = (AppCompatSeekBar) view.findViewById(R.id.seekBar);
                    if (appCompatSeekBar != null) {
                        i = R.id.startTime;
                RegularTextView regularTextView2 = (RegularTextView) view.findViewById(R.id.startTime);
                        if (regularTextView2 != null) {
                            i = R.id.videoView;
                    MuteAudioView muteAudioView = (MuteAudioView) view.findViewById(R.id.videoView);
                            if (muteAudioView != null) {
                                // The root is cast only after all six children are found; a root
                                // that is not a FrameLayout throws ClassCastException here.
                                return new ItemAudioBinding((FrameLayout) view, regularTextView, boldTextView, findViewById, appCompatSeekBar, regularTextView2, muteAudioView);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
