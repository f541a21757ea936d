package app.vpn.repository;

import wb.b_2;
import wb.i_2;

/**
 * Contract for reading the service status and for pausing, resuming and retrying.
 */
public interface ServiceStatusSource {
   i_2 getStatus();

   b_2 pause();

   b_2 resume();

   b_2 retry();
}
