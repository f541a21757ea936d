/*
 * Exposes getRegions, which returns the regions as a raw RxJava Single.
 */
package app.vpn.repository;

import io.reactivex.Single;

public interface ServerListSource {
   Single getRegions();
}
