/*
 * Wraps the root of an included layout for the form, login and main bindings; bind rejects null
 * and requires a FrameLayout, else the cast throws ClassCastException.
 */
package viewbinding;

import android.view.View;
import android.widget.FrameLayout;

public final class IncludeRootBinding {
	private final FrameLayout rootView;

	private IncludeRootBinding(final FrameLayout rootView) {
		this.rootView = rootView;
	}

	public FrameLayout getRoot() {
		return rootView;
	}

	public static IncludeRootBinding bind(final View rootView) {
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}
		return new IncludeRootBinding((FrameLayout) rootView);
	}
}
