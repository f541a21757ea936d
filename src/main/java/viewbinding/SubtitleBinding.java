/*
 * Binds a layout whose root is itself a TextView, so rootView and textView are the same object;
 * bind throws on null and a non-TextView root fails the cast.
 */
package viewbinding;

import android.view.View;
import android.widget.TextView;

public final class SubtitleBinding {
	private final TextView rootView;

	public final TextView textView;

	private SubtitleBinding(final TextView rootView, final TextView textView) {
		this.rootView = rootView;
		this.textView = textView;
	}

	public static SubtitleBinding bind(final View rootView) {
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}
		final TextView textView = (TextView) rootView;
		return new SubtitleBinding(textView, textView);
	}
}
