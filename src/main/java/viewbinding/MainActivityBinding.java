/*
 * Binds the main screen layout: inflate builds it from main_activity and bind collects the bottom
 * navigation, the content FrameLayout, the included toolbar container and the Toolbar, with the
 * root ConstraintLayout also kept as rootLayout. A missing child stops the lookup and throws with
 * that child's resource name.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.viewbinding.ViewBindings;

import resources.IdResource;
import resources.LayoutIds;

public final class MainActivityBinding {
	private final ConstraintLayout rootView;

	public final BottomNavigationView bottomNavigation;

	public final FrameLayout contentContainer;

	public final ConstraintLayout rootLayout;

	public final IncludeRootBinding toolbarBinding;

	public final Toolbar toolbar;

	private MainActivityBinding(final ConstraintLayout rootView,
			final BottomNavigationView bottomNavigation, final FrameLayout contentContainer,
			final ConstraintLayout rootLayout, final IncludeRootBinding toolbarBinding,
			final Toolbar toolbar) {
		this.rootView = rootView;
		this.bottomNavigation = bottomNavigation;
		this.contentContainer = contentContainer;
		this.rootLayout = rootLayout;
		this.toolbarBinding = toolbarBinding;
		this.toolbar = toolbar;
	}

	public ConstraintLayout getRoot() {
		return rootView;
	}

	/**
	 * For callers that place the root themselves; nothing is attached.
	 */
	public static MainActivityBinding inflate(final LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static MainActivityBinding inflate(final LayoutInflater inflater,
			final ViewGroup parent, final boolean attachToParent) {
		// Inflating with attachToRoot false keeps the returned view the layout root, which bind
		// needs; the optional addView below then attaches it and needs a non-null parent.
		final View root = inflater.inflate(LayoutIds.main_activity, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static MainActivityBinding bind(final View rootView) {
		int id;
		missingId: {
			id = IdResource.bottom_navigation;
			final BottomNavigationView bottomNavigation = (BottomNavigationView) ViewBindings.findChildViewById(rootView, id);
			if (bottomNavigation != null) {
				id = IdResource.content_container;
				final FrameLayout contentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
				if (contentContainer != null) {
					// rootLayout is the same object as rootView, cast once the navigation and
					// container are found.
					final ConstraintLayout rootLayout = (ConstraintLayout) rootView;
					id = IdResource.toolbar_include;
					// The toolbar_include view is wrapped by IncludeRootBinding, which needs it to
					// be a FrameLayout; the Toolbar itself is looked up separately under the
					// toolbar id from the same root.
					final View toolbarBinding = ViewBindings.findChildViewById(rootView, id);
					if (toolbarBinding != null) {
						final IncludeRootBinding toolbarBindingBinding = IncludeRootBinding.bind(toolbarBinding);
						id = IdResource.toolbar;
						final Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
						if (toolbar != null) {
							return new MainActivityBinding((ConstraintLayout) rootView, bottomNavigation, contentContainer, rootLayout, toolbarBindingBinding, toolbar);
						}
					}
				}
			}
		}
		final String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
