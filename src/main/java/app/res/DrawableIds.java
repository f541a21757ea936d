/*
 * Holds drawable resource ids as reassignable public static int fields in ascending order, plus
 * two final fields taken from the generated R drawables.
 */
package app.res;

/**
 * Drawable resource ids.
 */
public abstract class DrawableIds {

  public static int drawable_7f080099 = 2131230873;

  public static int drawable_7f08012b = 2131231019;

  public static int drawable_7f08012d = 2131231021;

  public static int drawable_7f080135 = 2131231029;

  public static int drawable_7f080136 = 2131231030;

  public static int drawable_7f080137 = 2131231031;

  public static int drawable_7f080140 = 2131231040;

  public static int drawable_7f080141 = 2131231041;

  public static int drawable_7f080143 = 2131231043;

  public static int drawable_7f080149 = 2131231049;

  public static int drawable_7f080159 = 2131231065;

  /**
   * The normal and selected server row backgrounds come from R.drawable entries and are final, so
   * they cannot be reassigned.
   */
  public static final int rowBackground = com.velvivia.consumervpn.R.drawable.server_row_background;

  public static final int selectedRowBackground = com.velvivia.consumervpn.R.drawable.server_row_selected_background;

}
