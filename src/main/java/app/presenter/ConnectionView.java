/*
 * Display operations that ConnectionPresenter calls on its attached view. They are only ever
 * called after a null check, and they cover connection progress, errors, requested and connected
 * locations, the IP address and permission denial.
 */
package app.presenter;

public interface ConnectionView {
    void showIpAddress(String ipAddress);

    void showAuthError();

    void showErrorMessage(String message);

    void showFastestLocation();

    void showRequestedLocation(String cityName, String countryName);

    void showRequestedServer(String countryName);

    void showConnectedServer(String countryName);

    void showConnectedLocation(String cityName, String countryName);

    void showNotConnectedError();

    void showServerUnavailable();

    void showGenericError();

    void refreshConnectionInfo();

    void resetConnectionInfo();

    void showPermissionDenied();

    void showConnecting();

    void showDisconnectedError();

    /**
     * start() calls this with false before subscribing to its streams.
     */
    void setProgressVisible(boolean visible);
}
