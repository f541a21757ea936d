/*
 * Contract for a controller that starts, stops, updates, retries and shows a value of type V, with
 * static helpers built only on show, current and retry.
 */
package app.mvp2;

public interface DisplayController<V> {
    void start();
    void stop();
    void update(V data);
    void retry();

    V current();

    void show(V data);

    abstract class DisplayControllerDefaults {
        public static void clearView(DisplayController controller) {
            controller.show(null);
        }

        public static void showDelegated(DisplayController controller, Object data) {
            controller.show(data);
        }

        public static void retryIfPresent(DisplayController controller) {
            // A null current() skips the retry entirely.
            if (controller.current() != null) {
                controller.retry();
            }
        }
    }
}
