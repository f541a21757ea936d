/*
 * Shows the Connection tab and forwards its two buttons to the presenter, which calls back through
 * the ConnectionView methods. Those calls set the state line, location, IP address, error message
 * and notice. Injection happens in onAttach and the views are bound in onCreateView, so both exist
 * before a button or callback uses them. A missing VPN permission opens the system consent dialog,
 * and an approved result starts the connect again through the presenter.
 */
package app.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.VpnService;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.di.component.ComponentManager;

import com.velvivia.consumervpn.R;

/**
 * The Connection tab: connect and disconnect, the connection state, the requested or connected
 * location, the public IP address, the connect errors and the notifications-off notice.
 */
public final class LicensesFragment extends ReporterTarget implements ConnectionView {
    /**
     * Request code that links the consent dialog started in showNotConnectedError to the result
     * handled in onActivityResult; results with any other code are passed over.
     */
    private static final int VPN_CONSENT_REQUEST = 1;

    /**
     * These stay null until onCreateView runs, so the show methods rely on the presenter calling
     * them only after the layout is inflated.
     */
    private TextView state;
    private TextView location;
    private TextView ipAddress;
    private TextView message;
    private TextView notice;
    private View progress;
    private View connectButton;
    private View disconnectButton;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injects through the host activity's component after super.onAttach has attached the
        // fragment; the cast requires the host to be an AppCompatActivity.
        ComponentManager.INSTANCE.buildActivityComponent((AppCompatActivity) requireActivity()).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.connection_tab, container, false);
        state = root.findViewById(R.id.connection_state);
        location = root.findViewById(R.id.connection_location);
        ipAddress = root.findViewById(R.id.connection_ip);
        message = root.findViewById(R.id.connection_message);
        notice = root.findViewById(R.id.connection_notice);
        progress = root.findViewById(R.id.connection_progress);
        connectButton = root.findViewById(R.id.connection_connect);
        disconnectButton = root.findViewById(R.id.connection_disconnect);
        // Clicks call presenter() each time instead of holding a captured reference, so they reach
        // whatever presenter the base holds at click time.
        connectButton.setOnClickListener(v -> presenter().onConnectRequested());
        disconnectButton.setOnClickListener(v -> presenter().disconnect());
        return root;
    }

    private LicensesContract<ConnectionView> presenter() {
        return (LicensesContract<ConnectionView>) getPresenter();
    }

    @Override
    public void ensurePresenter() {
        presenter().setFallback(this);
    }

    /** active: connecting or connected, when Disconnect replaces Connect. */
    private void showState(int text, int color, boolean active) {
        // The connect button is hidden exactly when the disconnect button shows, so one of the two
        // is always visible.
        state.setText(text);
        state.setTextColor(ContextCompat.getColor(requireContext(), color));
        connectButton.setVisibility(active ? View.GONE : View.VISIBLE);
        disconnectButton.setVisibility(active ? View.VISIBLE : View.GONE);
    }

    private void showError(CharSequence text) {
        message.setText(text);
        // Every error also hides the progress indicator, so a failed connect does not leave it
        // spinning.
        setProgressVisible(false);
    }

    @Override
    public void showIpAddress(String ip) {
        ipAddress.setText(getString(R.string.connection_ip_address, ip));
    }

    @Override
    public void showAuthError() {
        showError(getString(R.string.connection_error_auth));
    }

    @Override
    public void showErrorMessage(String text) {
        showError(text);
    }

    @Override
    public void showFastestLocation() {
        location.setText(R.string.connection_fastest_location);
    }

    @Override
    public void showRequestedLocation(String cityName, String countryName) {
        location.setText(getString(R.string.connection_city_country, cityName, countryName));
    }

    @Override
    public void showRequestedServer(String countryName) {
        location.setText(countryName);
    }

    @Override
    public void showConnectedServer(String countryName) {
        location.setText(getString(R.string.connection_connected_to, countryName));
    }

    @Override
    public void showConnectedLocation(String cityName, String countryName) {
        // The city-country text is built first and then passed as the argument of the connected-to
        // text, so both strings' placeholders must fit this nesting.
        location.setText(getString(R.string.connection_connected_to,
                getString(R.string.connection_city_country, cityName, countryName)));
    }

    /**
     * The VPN permission is missing: the system asks the user for it, and the connect runs again
     * once it is granted.
     */
    @Override
    public void showNotConnectedError() {
        // prepare returns an Intent when the user still has to grant the VPN permission and null
        // when it is already granted. In the null case only the not-prepared error is shown.
        Intent consent = VpnService.prepare(requireContext());
        if (consent != null) {
            startActivityForResult(consent, VPN_CONSENT_REQUEST);
        } else {
            showError(getString(R.string.connection_error_not_prepared));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != VPN_CONSENT_REQUEST) {
            return;
        }
        // Approval retries the same connect the Connect button triggers; a cancelled or denied
        // dialog shows the not-prepared error instead.
        if (resultCode == Activity.RESULT_OK) {
            presenter().onConnectRequested();
        } else {
            showError(getString(R.string.connection_error_not_prepared));
        }
    }

    @Override
    public void showServerUnavailable() {
        showError(getString(R.string.connection_error_server_unavailable));
    }

    @Override
    public void showGenericError() {
        showError(getString(R.string.connection_error_generic));
    }

    @Override
    public void showDisconnectedError() {
        showError(getString(R.string.connection_error_disconnected));
    }

    @Override
    public void refreshConnectionInfo() {
        showState(R.string.connection_state_connected, R.color.connection_connected, true);
        setProgressVisible(false);
    }

    @Override
    public void resetConnectionInfo() {
        showState(R.string.connection_state_disconnected, R.color.connection_disconnected, false);
        // Clearing the IP text keeps the last connection's address from showing while
        // disconnected.
        ipAddress.setText(null);
        setProgressVisible(false);
    }

    @Override
    public void showPermissionDenied() {
        // Only the notice is set, and no other method in this class clears it.
        notice.setText(R.string.connection_notifications_off);
    }

    @Override
    public void showConnecting() {
        // Uses the disconnected colour but marks the state active, so Disconnect is offered during
        // the attempt; any old error is cleared before progress shows.
        showState(R.string.connection_state_connecting, R.color.connection_disconnected, true);
        message.setText(null);
        setProgressVisible(true);
    }

    @Override
    public void setProgressVisible(boolean visible) {
        progress.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
