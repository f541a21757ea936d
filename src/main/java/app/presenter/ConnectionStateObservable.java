/*
 * A Kotlin ObservableProperty delegate that holds the presenter's connection state and drives the
 * view after each assignment. CONNECTING shows progress, CONNECTED reloads location info, and
 * DISCONNECTED_ERROR shows an error before falling into the DISCONNECTED handling, which re-reads
 * the requested location. UNKNOWN and any state not listed leave everything unchanged.
 */
package app.presenter;

import com.velvivia.consumervpn.domain.model.ConnectionState;

import kotlin.properties.ObservableProperty;

import kotlin.reflect.KProperty;

/**
 * Delegate that updates the view each time the connection state is assigned.
 */
public final class ConnectionStateObservable extends ObservableProperty {
    /**
     * This reference is used both to reach the view and to call the presenter's static helpers.
     */
    final ConnectionPresenter presenter;

    @Override
    protected void afterChange(KProperty property, Object oldValue, Object newValue) {
        ConnectionState currentState = (ConnectionState)newValue;
        // afterChange runs on every assignment, even when the new value equals the old one, so a
        // repeated CONNECTED adds another set of location subscriptions.
        switch (currentState) {
            case CONNECTING:
                ConnectionView connectionView = presenter.getValue();
                if (connectionView != null) {
                    connectionView.showConnecting();
                }
                break;
            case CONNECTED:
                ConnectionPresenter.refreshLocationInfo(presenter);
                break;
            case DISCONNECTED_ERROR:
                connectionView = presenter.getValue();
                if (connectionView != null) {
                    connectionView.showDisconnectedError();
                }
                // falls through to the plain disconnected handling
            case DISCONNECTED:
                // For example, DISCONNECTED_ERROR first shows the error and then reaches this
                // line, which clears the connection info and shows the requested location again.
                ConnectionPresenter.restartConnectionRequests(presenter);
        }
    }

    public ConnectionStateObservable(Object initialValue, ConnectionPresenter presenter) {
        super(initialValue);
        this.presenter = presenter;
    }
}
