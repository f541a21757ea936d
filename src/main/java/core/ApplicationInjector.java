/*
 * Static setters that a Dagger members injector for ConsumerApplication calls to fill the
 * application's licensesInputLocator and connectionManager fields; each stores its argument as
 * given.
 */
package core;

import com.velvivia.consumervpn.presentation.ConsumerApplication;

import app.connection.ConnectionManager;

import dagger.MembersInjector;

import licenses.LicensesInputLocator;

/**
 * Writes the graph's values into the application's fields.
 */
public abstract class ApplicationInjector implements MembersInjector<ConsumerApplication> {

    public static void injectLicensesInputLocator(ConsumerApplication instance, LicensesInputLocator licensesInputLocator) {
        instance.licensesInputLocator = licensesInputLocator;
    }

    /**
     * Until this runs, connectionManager keeps its default null.
     */
    public static void injectConnectionManager(ConsumerApplication instance, ConnectionManager connectionManager) {
        instance.connectionManager = connectionManager;
    }
}
