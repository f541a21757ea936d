package app.res;

import com.velvivia.consumervpn.R;

/**
 * Font resource ids of the server rows.
 */
public abstract class FontIds {
  public static final int standard = R.font.server_row_regular;

  public static final int selectedTitle = R.font.server_row_bold;

  public static final int subtitle = R.font.server_row_regular;
}
