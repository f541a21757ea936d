package app.vpn.repository;

import io.reactivex.Completable;
import io.reactivex.Maybe;

/**
 * Contract for reading the locations, updating the servers and scheduling or cancelling their
 * refresh.
 */
public interface ServiceStatusSource {
   Maybe getLocations();

   Completable scheduleRefresh();

   Completable updateServers();

   Completable cancelRefresh();
}
