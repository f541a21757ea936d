package notifications;

import wb.Single;

/**
 * Only PermissionStateProvider implements this here; it maps a Boolean fetch to a
 * NotificationState.
 */
public interface StateProvider {
    Single observeState();
}
