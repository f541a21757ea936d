/*
 * Binds an empty-state layout whose root is both the returned rootView and emptyLayout, requiring
 * message and icon children; lookups go through f1.a_2.a and a null result for either aborts with
 * an exception naming that id.
 */
package viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import resources.IdResource;

public final class EmptyStateBinding {
	private final ConstraintLayout rootView;

	public final ConstraintLayout emptyLayout;

	public final ImageView iconImage;

	public final TextView messageText;

	private EmptyStateBinding(final ConstraintLayout rootView,
			final ConstraintLayout emptyLayout, final TextView messageText,
			final ImageView iconImage) {
		this.rootView = rootView;
		this.emptyLayout = emptyLayout;
		this.messageText = messageText;
		this.iconImage = iconImage;
	}

	public static EmptyStateBinding bind(final View rootView) {
		int id;
		missingId: {
			// The root cast comes before any lookup, so a root that is not a ConstraintLayout
			// throws ClassCastException rather than the missing-view error.
			final ConstraintLayout emptyLayout = (ConstraintLayout) rootView;
			id = IdResource.empty_message;
			final TextView messageText = (TextView) f1.a_2.a(rootView, id);
			if (messageText != null) {
				id = IdResource.empty_icon;
				final ImageView iconImage = (ImageView) f1.a_2.a(rootView, id);
				if (iconImage != null) {
					return new EmptyStateBinding((ConstraintLayout) rootView, emptyLayout, messageText, iconImage);
				}
			}
		}
		final String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
