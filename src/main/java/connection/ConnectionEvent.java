package connection;

/**
 * Requests the screens pass to each other over the ConnectionEventBus.
 */
public abstract class ConnectionEvent {
    private ConnectionEvent() {
    }

    public static final class Disconnect extends ConnectionEvent {
        public static final Disconnect INSTANCE = new Disconnect();

        private Disconnect() {
        }
    }

    public static final class Close extends ConnectionEvent {
        public static final Close INSTANCE = new Close();

        private Close() {
        }
    }
}
