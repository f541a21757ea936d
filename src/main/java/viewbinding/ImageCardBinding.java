/*
 * Binds an image card layout, collecting the action button, a SimpleDraweeView icon and the
 * description text, with the root ConstraintLayout serving as both rootView and cardLayout.
 * Lookups use f1.a_2.a in the order button, icon, description, and a null result ends the search
 * and throws.
 */
package viewbinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;

import resources.IdResource;

public final class ImageCardBinding {
	private final ConstraintLayout rootView;

	public final MaterialButton actionButton;

	public final ConstraintLayout cardLayout;

	public final TextView descriptionText;

	public final SimpleDraweeView iconImage;

	private ImageCardBinding(final ConstraintLayout rootView,
			final MaterialButton actionButton, final SimpleDraweeView iconImage,
			final ConstraintLayout cardLayout, final TextView descriptionText) {
		this.rootView = rootView;
		this.actionButton = actionButton;
		this.iconImage = iconImage;
		this.cardLayout = cardLayout;
		this.descriptionText = descriptionText;
	}

	public static ImageCardBinding bind(final View rootView) {
		int id;
		missingId: {
			id = IdResource.action_button;
			final MaterialButton actionButton = (MaterialButton) f1.a_2.a(rootView, id);
			if (actionButton != null) {
				id = IdResource.card_icon;
				final SimpleDraweeView iconImage = (SimpleDraweeView) f1.a_2.a(rootView, id);
				if (iconImage != null) {
					// Reached only after the button and icon are found, so a wrong root type shows
					// up as ClassCastException only when those two exist.
					final ConstraintLayout cardLayout = (ConstraintLayout) rootView;
					id = IdResource.description;
					final TextView descriptionText = (TextView) f1.a_2.a(rootView, id);
					if (descriptionText != null) {
						return new ImageCardBinding((ConstraintLayout) rootView, actionButton, iconImage, cardLayout, descriptionText);
					}
				}
			}
		}
		// getResourceName turns the numeric id back into its resource name for the message; with
		// only the description absent the message names description.
		final String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
