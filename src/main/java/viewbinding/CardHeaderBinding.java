/*
 * Binds an inflated card header layout: bind looks up the title, icon and subtitle children by id,
 * treats the root itself as the card layout, and returns a holder of typed references or throws
 * naming the first id it could not find.
 */
package viewbinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import android.widget.ImageView;

import resources.IdResource;

public final class CardHeaderBinding {
	private final ConstraintLayout rootView;

	public final ConstraintLayout cardLayout;

	public final ImageView iconImage;

	public final TextView subtitleText;

	public final TextView titleText;

	private CardHeaderBinding(final ConstraintLayout rootView,
			final TextView titleText, final ImageView iconImage,
			final ConstraintLayout cardLayout, final TextView subtitleText) {
		this.rootView = rootView;
		this.titleText = titleText;
		this.iconImage = iconImage;
		this.cardLayout = cardLayout;
		this.subtitleText = subtitleText;
	}

	public static CardHeaderBinding bind(final View rootView) {
		int id;
		// Each lookup sets id first, so when any check fails control falls out of this block with
		// id naming that view; for example a found title but missing icon leaves id at card_icon.
		missingId: {
			id = IdResource.card_title;
			final TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (titleText != null) {
				id = IdResource.card_icon;
				final ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
				if (iconImage != null) {
					final ConstraintLayout cardLayout = (ConstraintLayout) rootView;
					id = IdResource.card_subtitle;
					final TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
					if (subtitleText != null) {
						return new CardHeaderBinding((ConstraintLayout) rootView, titleText, iconImage, cardLayout, subtitleText);
					}
				}
			}
		}
		final String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
