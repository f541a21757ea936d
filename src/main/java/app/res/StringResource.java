package app.res;

import com.velvivia.consumervpn.R;

/**
 * String resource ids of the server list.
 */
public abstract class StringResource {
  public static final int locationSubtitle = R.string.servers_location_subtitle;
}
