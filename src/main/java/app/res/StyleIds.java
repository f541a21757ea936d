/*
 * Holds style resource ids as public static int fields, declared in strictly ascending order of
 * value. Because the fields are not final, they can be reassigned at runtime and cannot be used as
 * switch case labels.
 */
package app.res;

/**
 * Style resource ids.
 */
public abstract class StyleIds {

  /**
   * The field name ends in its value in hexadecimal: 0x7f1501b5 = 2132083125.
   */
  public static int style_7f1501b5 = 2132083125;

  public static int style_7f1501e3 = 2132083171;

  public static int style_7f150267 = 2132083303;

  public static int style_7f15037e = 2132083582;

  public static int style_7f1503bf = 2132083647;

  public static int style_7f1503c0 = 2132083648;

  public static int style_7f1503c1 = 2132083649;

  public static int style_7f1503c8 = 2132083656;

  public static int style_7f1503c9 = 2132083657;

  public static int style_7f1504a7 = 2132083879;

  public static int style_7f1504d1 = 2132083921;

  public static int style_7f1504d2 = 2132083922;

  public static int style_7f1504da = 2132083930;

  public static int style_7f1504e8 = 2132083944;

  public static int style_7f1504f2 = 2132083954;

  public static int style_7f1504f3 = 2132083955;

  public static int style_7f1504f6 = 2132083958;

  public static int style_7f1504fa = 2132083962;

  public static int style_7f1504fb = 2132083963;

  public static int style_7f150536 = 2132084022;

  public static int style_7f15053e = 2132084030;

}
