/*
 * Holds attr resource ids as public static int fields. They are not final, so they can be
 * reassigned at runtime and are not compile-time constants; because of that they cannot appear in
 * switch case labels, and each read fetches the current field value. Declaration order is not
 * value order, so lookup code must not assume the fields are sorted.
 */
package app.res;

/**
 * Attr resource ids.
 */
public abstract class AttrIds {

  /**
   * The field name carries its value in hexadecimal: attr_7f0403c9 holds 0x7f0403c9 = 2130969545.
   */
  public static int attr_7f0403c9 = 2130969545;

  public static int attr_7f0403cb = 2130969547;

  public static int attr_7f0403cd = 2130969549;

  public static int attr_7f0403ce = 2130969550;

  public static int attr_7f0403cf = 2130969551;

  public static int attr_7f0403d4 = 2130969556;

  public static int attr_7f0403d5 = 2130969557;

  public static int attr_7f0403d7 = 2130969559;

  public static int attr_7f0403d8 = 2130969560;

  public static int attr_7f0403da = 2130969562;

  public static int attr_7f0403db = 2130969563;

  public static int attr_7f0403f7 = 2130969591;

  public static int attr_7f040487 = 2130969735;

  public static int attr_7f040502 = 2130969858;

  public static int attr_7f04051d = 2130969885;

  public static int attr_7f04051e = 2130969886;

  public static int attr_7f040520 = 2130969888;

  public static int attr_7f040521 = 2130969889;

  public static int attr_7f040522 = 2130969890;

  public static int attr_7f040523 = 2130969891;

  public static int attr_7f04057d = 2130969981;

  public static int attr_7f04059b = 2130970011;

  public static int attr_7f0405a6 = 2130970022;

  public static int attr_7f0405da = 2130970074;

  /**
   * A second ascending run starts here. The value falls from 2130970074 (0x7f0405da, just above)
   * to 2130968642 (0x7f040042), so any code that walks the fields and expects rising values will
   * stop at this point.
   */
  public static int attr_7f040042 = 2130968642;

  public static int attr_7f04004d = 2130968653;

  public static int attr_7f040067 = 2130968679;

  public static int attr_7f04008b = 2130968715;

  public static int attr_7f04008e = 2130968718;

  public static int attr_7f0400d3 = 2130968787;

  public static int attr_7f0400f1 = 2130968817;

  public static int attr_7f04011a = 2130968858;

  public static int attr_7f04011b = 2130968859;

  public static int attr_7f04011d = 2130968861;

  public static int attr_7f04012d = 2130968877;

  public static int attr_7f040136 = 2130968886;

  public static int attr_7f04013d = 2130968893;

  public static int attr_7f040143 = 2130968899;

  public static int attr_7f0401db = 2130969051;

  public static int attr_7f0401dd = 2130969053;

  public static int attr_7f0401de = 2130969054;

  public static int attr_7f0401df = 2130969055;

  public static int attr_7f0402d5 = 2130969301;

  public static int attr_7f0402d6 = 2130969302;

  public static int attr_7f04037c = 2130969468;

  public static int attr_7f04037d = 2130969469;

  public static int attr_7f04038a = 2130969482;

  public static int attr_7f040392 = 2130969490;

  public static int attr_7f0403a0 = 2130969504;

  /**
   * This field ends the second run. The largest value in the class is still attr_7f0405da,
   * 2130970074.
   */
  public static int attr_7f0403c5 = 2130969541;

}
