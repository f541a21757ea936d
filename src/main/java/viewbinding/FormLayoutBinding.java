/*
 * Holds typed references to the views of the form layout: inflate creates the layout and hands its
 * root to bind, which resolves seven children in a fixed order and fails on the first one absent.
 * The child with id progress is wrapped in its own IncludeRootBinding, so footerBinding gives
 * access to that included root.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import resources.IdResource;
import resources.LayoutIds;

public final class FormLayoutBinding {
	private final FrameLayout rootView;

	public final CheckBox checkBox;

	public final IncludeRootBinding footerBinding;

	public final TextView helperText;

	public final TextInputLayout inputLayout;

	public final TextInputEditText inputEdit;

	public final TextView messageText;

	public final TextView titleText;

	private FormLayoutBinding(final FrameLayout rootView, final CheckBox checkBox,
			final TextView titleText, final TextInputEditText inputEdit,
			final IncludeRootBinding footerBinding, final TextView messageText,
			final TextInputLayout inputLayout, final TextView helperText) {
		this.rootView = rootView;
		this.checkBox = checkBox;
		this.titleText = titleText;
		this.inputEdit = inputEdit;
		this.footerBinding = footerBinding;
		this.messageText = messageText;
		this.inputLayout = inputLayout;
		this.helperText = helperText;
	}

	public FrameLayout getRoot() {
		return rootView;
	}

	/**
	 * Inflates without a parent and never attaches, so the caller must add getRoot to a hierarchy
	 * itself.
	 */
	public static FormLayoutBinding inflate(final LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static FormLayoutBinding inflate(final LayoutInflater inflater,
			final ViewGroup parent, final boolean attachToParent) {
		// Passing parent with attachToRoot false lets the inflater use it for layout parameters
		// while leaving the add to the step below; a true attachToParent with a null parent fails
		// at addView with a NullPointerException.
		final View root = inflater.inflate(LayoutIds.form_layout, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static FormLayoutBinding bind(final View rootView) {
		int id;
		missingId: {
			id = IdResource.check_box;
			final CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
			if (checkBox != null) {
				id = IdResource.form_title;
				final TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
				if (titleText != null) {
					id = IdResource.form_input;
					final TextInputEditText inputEdit = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
					if (inputEdit != null) {
						id = IdResource.progress;
						// Found as a plain View because it is an included layout;
						// IncludeRootBinding.bind casts it to FrameLayout, so any other root type
						// throws ClassCastException here.
						final View footerBinding = ViewBindings.findChildViewById(rootView, id);
						if (footerBinding != null) {
							final IncludeRootBinding footerBindingBinding = IncludeRootBinding.bind(footerBinding);
							id = IdResource.form_message;
							final TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
							if (messageText != null) {
								id = IdResource.form_input_layout;
								final TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
								if (inputLayout != null) {
									id = IdResource.form_helper;
									final TextView helperText = (TextView) ViewBindings.findChildViewById(rootView, id);
									if (helperText != null) {
										return new FormLayoutBinding((FrameLayout) rootView, checkBox, titleText, inputEdit, footerBindingBinding, messageText, inputLayout, helperText);
									}
								}
							}
						}
					}
				}
			}
		}
		// Reached only when a lookup returned null; id still holds that lookup's resource, for
		// example form_helper if every view but the helper was found.
		final String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
