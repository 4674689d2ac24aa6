package com.mobile.cleaner.speed.booster.android.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mobile.cleaner.speed.booster.android.master.R;

/** A custom binding for layout 'view_whatsapps_scan.xml'. */
public final class ViewWhatsappsScanBinding implements ViewBinding {
	/**
	 * Root of the inflated layout; the layout's top-level element must be a FrameLayout.
	 */
	@NonNull
	public final FrameLayout rootView;

	@NonNull
	public final FrameLayout radarView;

	public ViewWhatsappsScanBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout radarView) {
		this.rootView = rootView;
		this.radarView = radarView;
	}

	@Override
	@NonNull
	public FrameLayout getRoot() {
		return rootView;
	}

	/**
	 * Inflates the view tree described by the layout file.
	 *
	 * @param inflater The LayoutInflater used to inflate the view.
	 * @return A new instance of the binding.
	 */
	@NonNull
	public static ViewWhatsappsScanBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * Inflates the view tree described by the layout file and attaches it to a parent view.
	 *
	 * @param inflater The LayoutInflater used to inflate the view.
	 * @param parent If provided, the returned view will be automatically added as a child of
	 *     the parent view if and only if attachToParent is true.
	 * @param attachToParent Whether the returned view should be added to the parent view.
	 * @return A new instance of the binding.
	 */
	@NonNull
	public static ViewWhatsappsScanBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The parent is passed so its layout params apply to the root, but attaching is left to
		// the next step so the root, not the parent, is what gets bound. A true attachToParent
		// requires a non-null parent.
		View root = inflater.inflate(R.layout.view_whatsapps_scan, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * Binds the provided View with the class in this package. A {@link NullPointerException}
	 * is thrown when the radar view is missing.
	 *
	 * @param rootView Root view to bind.
	 * @return A new instance of the binding.
	 */
	@NonNull
	public static ViewWhatsappsScanBinding bind(@NonNull View rootView) {
		int id;
		// Labeled block: a missing view breaks out to the throw below, and success returns from
		// inside.
		missingId: {
			id = R.id.radarView;
			FrameLayout radarView = rootView.findViewById(id);
			if (radarView == null) {
				break missingId;
			}

			return new ViewWhatsappsScanBinding((FrameLayout) rootView, radarView);
		}
		// The resource entry name makes the exception name the missing view instead of a bare
		// number.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
