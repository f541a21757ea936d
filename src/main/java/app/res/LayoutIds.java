/*
 * Holds layout resource ids as public static int fields. The numbered fields are not final, so
 * they can be reassigned at runtime and cannot appear as switch case labels. Two named final
 * fields at the end come from the generated R layouts for server list items. The fields are not
 * declared in value order.
 */
package app.res;

/**
 * Layout resource ids.
 */
public abstract class LayoutIds {

  /**
   * The hexadecimal suffix is the value: 0x7f0b01f1 = 2131427825.
   */
  public static int layout_7f0b01f1 = 2131427825;

  public static int layout_7f0b01f4 = 2131427828;

  public static int layout_7f0b01fb = 2131427835;

  public static int layout_7f0b01fd = 2131427837;

  public static int layout_7f0b0201 = 2131427841;

  public static int layout_7f0b0205 = 2131427845;

  public static int layout_7f0b0206 = 2131427846;

  public static int layout_7f0b0207 = 2131427847;

  public static int layout_7f0b0208 = 2131427848;

  public static int layout_7f0b0209 = 2131427849;

  public static int layout_7f0b020a = 2131427850;

  public static int layout_7f0b027c = 2131427964;

  public static int layout_7f0b028b = 2131427979;

  public static int layout_7f0b028c = 2131427980;

  public static int layout_7f0b02c2 = 2131428034;

  public static int layout_7f0b02c3 = 2131428035;

  public static int layout_7f0b02c9 = 2131428041;

  public static int layout_7f0b02ca = 2131428042;

  public static int layout_7f0b02cb = 2131428043;

  public static int layout_7f0b02cc = 2131428044;

  public static int layout_7f0b02cd = 2131428045;

  public static int layout_7f0b02ce = 2131428046;

  public static int layout_7f0b02ef = 2131428079;

  /**
   * A second ascending run begins here. The value drops from 2131428079 (0x7f0b02ef) to 2131427482
   * (0x7f0b009a), and this run continues up to 0x7f0b01f0, just below where the first run started.
   */
  public static int layout_7f0b009a = 2131427482;

  public static int layout_7f0b00a6 = 2131427494;

  public static int layout_7f0b00a8 = 2131427496;

  public static int layout_7f0b00b4 = 2131427508;

  public static int layout_7f0b00e1 = 2131427553;

  public static int layout_7f0b00e2 = 2131427554;

  public static int layout_7f0b0134 = 2131427636;

  public static int layout_7f0b016f = 2131427695;

  public static int layout_7f0b01c1 = 2131427777;

  public static int layout_7f0b01c2 = 2131427778;

  public static int layout_7f0b01c3 = 2131427779;

  public static int layout_7f0b01c6 = 2131427782;

  public static int layout_7f0b01c8 = 2131427784;

  public static int layout_7f0b01c9 = 2131427785;

  public static int layout_7f0b01cb = 2131427787;

  public static int layout_7f0b01d2 = 2131427794;

  public static int layout_7f0b01e4 = 2131427812;

  public static int layout_7f0b01e6 = 2131427814;

  public static int layout_7f0b01e7 = 2131427815;

  public static int layout_7f0b01e8 = 2131427816;

  public static int layout_7f0b01e9 = 2131427817;

  public static int layout_7f0b01ec = 2131427820;

  public static int layout_7f0b01ed = 2131427821;

  public static int layout_7f0b01ee = 2131427822;

  public static int layout_7f0b01ef = 2131427823;

  public static int layout_7f0b01f0 = 2131427824;

  /**
   * The city and country item layouts for the server list come from R.layout entries. They are
   * final, so they cannot be reassigned.
   */
  public static final int serverCityItem = com.velvivia.consumervpn.R.layout.server_city_item;

  public static final int serverCountryItem = com.velvivia.consumervpn.R.layout.server_country_item;

}
