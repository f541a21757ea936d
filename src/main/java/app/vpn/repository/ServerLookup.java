package app.vpn.repository;

import wb.b_2;

/**
 * Contract for finding a region from a free-text query.
 */
public interface ServerLookup {
   b_2 findRegion(String query);
}
