/*
 * Closed two-case state type: the private constructor limits subclasses to the nested Disabled and
 * Enabled, each one shared instance, so states compare by identity.
 */
package notifications;

public abstract class NotificationState {

    private NotificationState() { }

    public final static class Disabled extends NotificationState {
        public final static Disabled instance = new Disabled();

        private Disabled() {
            super();
        }
    }

    public final static class Enabled extends NotificationState {
        public final static Enabled instance = new Enabled();

        private Enabled() {
            super();
        }
    }
}
