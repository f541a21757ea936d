/*
 * Callbacks the presenter drives to show connecting, connected, error and loading states.
 */
package vpn.autoconnect;

public interface MainView {
    void setConnecting(boolean connecting);

    void showConnected();

    void showError();

    void showLoading();

    void hideLoading();
}
