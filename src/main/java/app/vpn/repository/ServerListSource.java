package app.vpn.repository;

import wb.u_2;

/**
 * Contract for reading the available regions.
 */
public interface ServerListSource {
   u_2 getRegions();
}
