package licensesetup;

import android.app.Application;

import app.injection.ComponentHolder;

import licenses.LicensesInputLocator;

/**
 * Entry point of the licenses screens: builds their dependency graph over the given license source.
 */
public enum LicensesInitializer {
	INSTANCE;

	public final void initialize(Application app, LicensesInputLocator inputLocator) {
		ComponentHolder.INSTANCE.initialize(app, inputLocator);
	}
}
