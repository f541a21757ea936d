/*
 * Maps color resource ids in two ways. The numbered fields are plain public static ints, so they
 * can be reassigned and are not usable as switch case labels. The four named final fields at the
 * end take their values from the generated R color entries for server rows. Declaration order does
 * not follow value order.
 */
package app.res;

/**
 * Color resource ids.
 */
public abstract class ColorIds {

  /**
   * The hexadecimal suffix of the name is the value: 0x7f07037b = 2131166075.
   */
  public static int color_7f07037b = 2131166075;

  public static int color_7f07037c = 2131166076;

  public static int color_7f07037d = 2131166077;

  public static int color_7f070383 = 2131166083;

  public static int color_7f07038b = 2131166091;

  public static int color_7f07038c = 2131166092;

  public static int color_7f07038d = 2131166093;

  public static int color_7f07038e = 2131166094;

  public static int color_7f07038f = 2131166095;

  public static int color_7f070390 = 2131166096;

  public static int color_7f070391 = 2131166097;

  public static int color_7f070392 = 2131166098;

  public static int color_7f070393 = 2131166099;

  public static int color_7f070394 = 2131166100;

  public static int color_7f070398 = 2131166104;

  public static int color_7f070399 = 2131166105;

  public static int color_7f07039f = 2131166111;

  public static int color_7f0703a0 = 2131166112;

  public static int color_7f0703a2 = 2131166114;

  public static int color_7f0703c8 = 2131166152;

  public static int color_7f0703c9 = 2131166153;

  public static int color_7f0703cb = 2131166155;

  public static int color_7f0703cf = 2131166159;

  public static int color_7f0703d0 = 2131166160;

  public static int color_7f0703d1 = 2131166161;

  public static int color_7f0703dd = 2131166173;

  /**
   * From here the list alternates between two ascending sequences. The low one starts at
   * 0x7f070068 = 2131165288 and the high one resumes at 0x7f0703de, so neighbouring fields can
   * differ by about 886 in value.
   */
  public static int color_7f070068 = 2131165288;

  public static int color_7f0703de = 2131166174;

  public static int color_7f070069 = 2131165289;

  public static int color_7f0703df = 2131166175;

  public static int color_7f07006a = 2131165290;

  public static int color_7f0703e0 = 2131166176;

  public static int color_7f07006f = 2131165295;

  public static int color_7f0703e1 = 2131166177;

  public static int color_7f070070 = 2131165296;

  public static int color_7f0703f7 = 2131166199;

  public static int color_7f070072 = 2131165298;

  public static int color_7f0703f9 = 2131166201;

  public static int color_7f070073 = 2131165299;

  public static int color_7f070416 = 2131166230;

  public static int color_7f070077 = 2131165303;

  public static int color_7f070417 = 2131166231;

  public static int color_7f070081 = 2131165313;

  public static int color_7f070418 = 2131166232;

  public static int color_7f070090 = 2131165328;

  public static int color_7f070438 = 2131166264;

  public static int color_7f070091 = 2131165329;

  public static int color_7f070445 = 2131166277;

  public static int color_7f070097 = 2131165335;

  public static int color_7f070452 = 2131166290;

  public static int color_7f070200 = 2131165696;

  public static int color_7f070453 = 2131166291;

  public static int color_7f070201 = 2131165697;

  public static int color_7f070454 = 2131166292;

  public static int color_7f070204 = 2131165700;

  public static int color_7f070455 = 2131166293;

  public static int color_7f070205 = 2131165701;

  /**
   * The high sequence ended with color_7f070455 above. From here on, only the low sequence
   * continues, still ascending.
   */
  public static int color_7f070206 = 2131165702;

  public static int color_7f070209 = 2131165705;

  public static int color_7f07020d = 2131165709;

  public static int color_7f07020f = 2131165711;

  public static int color_7f070241 = 2131165761;

  public static int color_7f070243 = 2131165763;

  public static int color_7f070245 = 2131165765;

  public static int color_7f070246 = 2131165766;

  public static int color_7f0702a1 = 2131165857;

  /**
   * Last numbered field. Its value 2131165971 is lower than many fields declared earlier, so it is
   * not the maximum.
   */
  public static int color_7f070313 = 2131165971;

  /**
   * These four fields are final, unlike the numbered ones. They come from
   * R.color.server_row_title, server_row_selected_title, server_row_subtitle and
   * server_row_selected_subtitle, covering the title and subtitle in their normal and selected
   * states.
   */
  public static final int title = com.velvivia.consumervpn.R.color.server_row_title;

  public static final int selectedTitle = com.velvivia.consumervpn.R.color.server_row_selected_title;

  public static final int subtitle = com.velvivia.consumervpn.R.color.server_row_subtitle;

  public static final int selectedSubtitle = com.velvivia.consumervpn.R.color.server_row_selected_subtitle;

}
