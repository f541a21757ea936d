/*
 * Holds seven bool resource ids as reassignable public static int fields, declared in ascending
 * order of value.
 */
package app.res;

/**
 * Bool resource ids.
 */
public abstract class BoolIds {

  public static int bool_7f060067 = 2131099751;

  public static int bool_7f060083 = 2131099779;

  public static int bool_7f060369 = 2131100521;

  public static int bool_7f060382 = 2131100546;

  public static int bool_7f06039d = 2131100573;

  public static int bool_7f06039e = 2131100574;

  public static int bool_7f0603a1 = 2131100577;

}
