/*
 * Holds string resource ids as public static int fields. They are not final, so any code can
 * reassign them and they cannot be used as switch case labels. The first two fields come before a
 * separate ascending run, so declaration order is not value order.
 */
package app.res;

/**
 * String resource ids.
 */
public abstract class StringIds {

  /**
   * The name suffix is the value in hexadecimal: 0x7f140332 = 2132017970.
   */
  public static int string_7f140332 = 2132017970;

  public static int string_7f140424 = 2132018212;

  /**
   * The order restarts here at a lower value, 2132017283, after 2132018212 above. From this field
   * to the end, values rise.
   */
  public static int string_7f140083 = 2132017283;

  public static int string_7f1400a8 = 2132017320;

  public static int string_7f1400a9 = 2132017321;

  public static int string_7f1400aa = 2132017322;

  public static int string_7f1400b5 = 2132017333;

  public static int string_7f140136 = 2132017462;

  public static int string_7f14014c = 2132017484;

  public static int string_7f1401d6 = 2132017622;

  public static int string_7f140277 = 2132017783;

  public static int string_7f1402b0 = 2132017840;

  public static int string_7f1402b9 = 2132017849;

  public static int string_7f1402ba = 2132017850;

  public static int string_7f1402bb = 2132017851;

  public static int string_7f1402bc = 2132017852;

  public static int string_7f1402bd = 2132017853;

  public static int string_7f1402be = 2132017854;

  public static int string_7f1402c9 = 2132017865;

  public static int string_7f1402ca = 2132017866;

  public static int string_7f1402cf = 2132017871;

  public static int string_7f1402d0 = 2132017872;

  public static int string_7f1402d8 = 2132017880;

  public static int string_7f1402df = 2132017887;

  public static int string_7f1402e0 = 2132017888;

  public static int string_7f1402e1 = 2132017889;

  public static int string_7f1402e2 = 2132017890;

  public static int string_7f1402e3 = 2132017891;

}
