/*
 * Checks which error the Connection view is told to show for each kind of connect failure.
 * shownAfterFailure builds a ConnectionPresenter on a stubbed VpnConnection whose connect fails
 * with the given throwable and whose state is disconnected. It records every view call, starts the
 * presenter, requests a connect, and keeps only the error-related calls. Every case builds new
 * stubs and a new presenter, so no state carries over between the four assertions.
 */
package app.presenter;

import static org.junit.Assert.assertEquals;

import app.Answering;
import app.location.EmptyServerLocation;
import app.settings.SettingsStore;

import com.velvivia.consumervpn.domain.model.ConnectionState;
import com.velvivia.consumervpn.domain.model.Settings;

import connection.ConnectionEventBus;

import errors.ServerUnavailableException;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import notifications.NotificationState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import settings.ServerSettingsRepository;

import vpn.connection.VpnConnection;
import vpn.errors.MessageException;
import vpn.errors.NotPreparedException;

@RunWith(RobolectricTestRunner.class)
public class ConnectionPresenterTest {
    @After
    public void reset() {
        RxJavaPlugins.reset();
    }

    /** The error the Connection tab shows when a connect fails with the given failure. */
    private static List<String> shownAfterFailure(Throwable failure) {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // connect returns an already failed Completable, so the failure reaches the presenter as
        // soon as it subscribes. observeState answers DISCONNECTED for the initial state.
        VpnConnection vpn = Answering.with(VpnConnection.class, "connect", Completable.error(failure),
                "observeState", Single.just(ConnectionState.DISCONNECTED));
        ServerSettingsRepository settings = Answering.with(ServerSettingsRepository.class,
                "observeSettings", Single.just(new Settings.ConnectionRequest(new EmptyServerLocation())));
        // The last argument is a supplier that answers that notifications are enabled.
        ConnectionPresenter presenter = new ConnectionPresenter(vpn, new SettingsStore(), settings,
                new ConnectionEventBus(), () -> Single.just(NotificationState.Enabled.instance));
        List<String> shown = new ArrayList<>();
        presenter.setFallback(Answering.recording(ConnectionView.class, shown));
        // Idling after start lets start's own view calls be delivered before the connect is
        // requested. Idling again delivers the failure's view call.
        presenter.start();
        ShadowLooper.idleMainLooper();
        presenter.onConnectRequested();
        ShadowLooper.idleMainLooper();
        // The recording holds method names. Names containing "Error" are kept, and so is
        // showServerUnavailable, which lacks that word; state and location calls are dropped.
        shown.removeIf(call -> !call.contains("Error") && !call.equals("showServerUnavailable"));
        return shown;
    }

    @Test
    public void eachFailureHasItsMessage() {
        assertEquals(List.of("showNotConnectedError"), shownAfterFailure(new NotPreparedException()));
        assertEquals(List.of("showServerUnavailable"), shownAfterFailure(new ServerUnavailableException("none")));
        // The { } creates an anonymous subclass of MessageException, and it maps to
        // showErrorMessage.
        assertEquals(List.of("showErrorMessage"), shownAfterFailure(new MessageException("refused") { }));
        // Anything else is only logged.
        assertEquals(List.of(), shownAfterFailure(new IllegalStateException()));
    }
}
