package app.di2;

import com.velvivia.consumervpn.data.receivers.VpnReceiver;
import com.velvivia.consumervpn.data.worker.ServersRefreshWorker;
import com.velvivia.consumervpn.data.worker.TokenRefreshWorker;
import com.velvivia.consumervpn.presentation.ConsumerApplication;

/**
 * The application-wide graph: member injection for the application, the receiver and the workers,
 * and the factory of the per-activity injectors.
 */
public interface AppComponent {

    SubcomponentFactory activityFactory();

    void injectApplication(ConsumerApplication consumerApplication);

    void injectServersWorker(ServersRefreshWorker serversRefreshWorker);

    void injectVpnReceiver(VpnReceiver vpnReceiver);

    void injectTokenWorker(TokenRefreshWorker tokenRefreshWorker);

    default SubcomponentFactory subcomponentFactory() {
        return activityFactory();
    }

    default void inject(ConsumerApplication consumerApplication) {
        injectApplication(consumerApplication);
    }
}
