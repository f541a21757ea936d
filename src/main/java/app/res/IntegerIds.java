package app.res;

/**
 * Integer resource ids.
 */
public abstract class IntegerIds {

  /**
   * 0x7f12000a = 2131886090, made of type 12 and entry 10.
   */
  public static int integer_7f12000a = 2131886090;

}
