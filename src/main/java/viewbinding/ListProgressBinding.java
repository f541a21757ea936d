/*
 * Binds the list layout with a progress bar and a RecyclerView under a FrameLayout root: inflate
 * builds it from list_progress, optionally attaches it, and passes the root to bind, which throws
 * naming the first required child that is absent.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import resources.IdResource;
import resources.LayoutIds;

public final class ListProgressBinding {
	private final FrameLayout rootView;

	public final ProgressBar progressBar;

	public final RecyclerView recyclerView;

	private ListProgressBinding(final FrameLayout rootView,
			final ProgressBar progressBar, final RecyclerView recyclerView) {
		this.rootView = rootView;
		this.progressBar = progressBar;
		this.recyclerView = recyclerView;
	}

	public FrameLayout getRoot() {
		return rootView;
	}

	public static ListProgressBinding inflate(final LayoutInflater inflater,
			final ViewGroup parent, final boolean attachToParent) {
		// The inflater is never asked to attach; adding happens below only when attachToParent is
		// true, and then parent must not be null.
		final View root = inflater.inflate(LayoutIds.list_progress, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static ListProgressBinding bind(final View rootView) {
		int id;
		missingId: {
			id = IdResource.progress;
			// Checked first, so if both children are missing the error names progress, not
			// recycler_view.
			final ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
			if (progressBar != null) {
				id = IdResource.recycler_view;
				final RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
				if (recyclerView != null) {
					return new ListProgressBinding((FrameLayout) rootView, progressBar, recyclerView);
				}
			}
		}
		final String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
