package app.di3;

import android.content.res.Resources;

import app.di.runtime.Preconditions;

import licenses.LicensesInputLocator;

/**
 * Supplies the source of the licences screen's entries, built by LocalStorageModule from the
 * Resources.
 */
public final class TrackerFactory {

    private TrackerFactory() {
    }

    public static LicensesInputLocator create(LocalStorageModule module, Resources resources) {
        return (LicensesInputLocator) Preconditions.checkProvidesNotNull(module.createLicensesInputLocator(resources));
    }
}
