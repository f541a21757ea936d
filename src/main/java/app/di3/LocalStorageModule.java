package app.di3;

import android.content.res.Resources;

import app.content.ResourceContentProvider;

import kotlin.jvm.internal.Intrinsics;

import licenses.LicensesInputLocator;

/**
 * Configuration of the licences screen: its entries come from the app's string resources.
 */
public final class LocalStorageModule {

    public final LicensesInputLocator createLicensesInputLocator(Resources resources) {
        Intrinsics.checkNotNullParameter(resources, "resources");
        return new ResourceContentProvider(resources);
    }
}
