package app.vpn.repository;

import io.reactivex.Completable;
import io.reactivex.Maybe;

/**
 * Contract for reading the service status and for pausing, resuming and retrying.
 */
public interface ServiceStatusSource {
   Maybe getStatus();

   Completable pause();

   Completable resume();

   Completable retry();
}
