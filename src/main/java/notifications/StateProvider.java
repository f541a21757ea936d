/*
 * Source of a Single of notification state, implemented by PermissionStateProvider.
 */
package notifications;

import io.reactivex.Single;

public interface StateProvider {
    Single observeState();
}
