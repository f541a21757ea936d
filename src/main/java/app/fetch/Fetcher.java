package app.fetch;

import io.reactivex.Single;

/**
 * Reads one value from the system, e.g. whether the app may show notifications.
 */
public interface Fetcher {
    Single fetch();
}
