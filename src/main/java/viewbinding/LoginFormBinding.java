/*
 * Binds the login form layout to typed fields: inflate creates it from login_form and bind
 * resolves thirteen children, three guidelines, three buttons, the username and password inputs
 * with their layouts, the logo, the status text and the included progress view. Lookups run in a
 * fixed nested order and stop at the first absent view, whose id ends up in the thrown message.
 * The root must be a ConstraintLayout, and the progress view must be a FrameLayout because
 * IncludeRootBinding casts it.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

import resources.IdResource;
import resources.LayoutIds;

public final class LoginFormBinding {
	private final ConstraintLayout rootView;

	/**
	 * Wraps the child found under the progress id.
	 */
	public final IncludeRootBinding footerBinding;

	public final Guideline endGuideline;

	public final Guideline startGuideline;

	public final Guideline topGuideline;

	public final ImageView logoImage;

	public final MaterialButton primaryButton;

	public final MaterialButton secondaryButton;

	public final MaterialButton tertiaryButton;

	public final TextInputEditText passwordEdit;

	public final TextInputLayout passwordLayout;

	public final TextView statusText;

	public final TextInputEditText usernameEdit;

	public final TextInputLayout usernameLayout;

	private LoginFormBinding(final ConstraintLayout rootView,
			final Guideline startGuideline, final MaterialButton primaryButton,
			final MaterialButton secondaryButton, final MaterialButton tertiaryButton,
			final TextInputEditText usernameEdit, final TextInputEditText passwordEdit,
			final TextInputLayout usernameLayout, final TextInputLayout passwordLayout,
			final ImageView logoImage, final Guideline topGuideline,
			final IncludeRootBinding footerBinding, final Guideline endGuideline,
			final TextView statusText) {
		this.rootView = rootView;
		this.startGuideline = startGuideline;
		this.primaryButton = primaryButton;
		this.secondaryButton = secondaryButton;
		this.tertiaryButton = tertiaryButton;
		this.usernameEdit = usernameEdit;
		this.passwordEdit = passwordEdit;
		this.usernameLayout = usernameLayout;
		this.passwordLayout = passwordLayout;
		this.logoImage = logoImage;
		this.topGuideline = topGuideline;
		this.footerBinding = footerBinding;
		this.endGuideline = endGuideline;
		this.statusText = statusText;
	}

	public ConstraintLayout getRoot() {
		return rootView;
	}

	/**
	 * Parentless inflation; the returned root is not attached anywhere.
	 */
	public static LoginFormBinding inflate(final LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static LoginFormBinding inflate(final LayoutInflater inflater,
			final ViewGroup parent, final boolean attachToParent) {
		// attachToRoot is false even when attachToParent is true, so the root is added by addView
		// below and bind always receives the inflated root rather than the parent.
		final View root = inflater.inflate(LayoutIds.login_form, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static LoginFormBinding bind(final View rootView) {
		int id;
		// Every step assigns id before its lookup, so leaving this block by a null check leaves id
		// naming the view that was not found; for instance with the buttons present but no
		// username_input, the message names username_input.
		missingId: {
			id = IdResource.start_guideline;
			final Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
			if (startGuideline != null) {
				id = IdResource.primary_button;
				final MaterialButton primaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
				if (primaryButton != null) {
					id = IdResource.secondary_button;
					final MaterialButton secondaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
					if (secondaryButton != null) {
						id = IdResource.tertiary_button;
						final MaterialButton tertiaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
						if (tertiaryButton != null) {
							id = IdResource.username_input;
							final TextInputEditText usernameEdit = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
							if (usernameEdit != null) {
								id = IdResource.password_input;
								final TextInputEditText passwordEdit = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
								if (passwordEdit != null) {
									id = IdResource.username_layout;
									final TextInputLayout usernameLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
									if (usernameLayout != null) {
										id = IdResource.password_layout;
										final TextInputLayout passwordLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
										if (passwordLayout != null) {
											id = IdResource.logo;
											final ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
											if (logoImage != null) {
												id = IdResource.top_guideline;
												final Guideline topGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
												if (topGuideline != null) {
													id = IdResource.progress;
													// Fetched as a plain View and wrapped by
													// IncludeRootBinding.bind, which casts it to
													// FrameLayout; this happens before end_guideline and
													// status_text are looked up, so a wrong type there
													// throws ClassCastException even if later views are
													// missing.
													final View footerBinding = ViewBindings.findChildViewById(rootView, id);
													if (footerBinding != null) {
														final IncludeRootBinding footerBindingBinding = IncludeRootBinding.bind(footerBinding);
														id = IdResource.end_guideline;
														final Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
														if (endGuideline != null) {
															id = IdResource.status_text;
															final TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
															if (statusText != null) {
																// The constructor takes its arguments in lookup
																// order, which differs from the field declaration
																// order, so adding a view means updating the lookup
																// chain, the parameter list and this call together.
																return new LoginFormBinding((ConstraintLayout) rootView, startGuideline, primaryButton, secondaryButton, tertiaryButton, usernameEdit, passwordEdit, usernameLayout, passwordLayout, logoImage, topGuideline, footerBindingBinding, endGuideline, statusText);
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Thrown as NullPointerException with the resource name appended, so when only status_text
		// is missing the message ends with that view's full resource name.
		final String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
