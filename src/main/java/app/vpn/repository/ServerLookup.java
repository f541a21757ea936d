/*
 * Looks up a region by a query string, signalling the outcome through a Completable.
 */
package app.vpn.repository;

import io.reactivex.Completable;

public interface ServerLookup {
   Completable findRegion(String query);
}
