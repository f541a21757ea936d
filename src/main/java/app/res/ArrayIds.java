/*
 * Holds array resource ids as public static int fields, declared in ascending order of value. The
 * fields are not final, so any code can reassign them at runtime, and they cannot be used as
 * switch case labels.
 */
package app.res;

/**
 * Array resource ids.
 */
public abstract class ArrayIds {

  /**
   * The hexadecimal suffix of a field's name is its value: 0x7f0e0024 = 2131623972.
   */
  public static int array_7f0e0024 = 2131623972;

  /**
   * The values are sparse. After 0x7f0e0024 the next field is 0x7f0e0030, so a loop over the
   * numeric range between two fields would reach ids that have no field here.
   */
  public static int array_7f0e0030 = 2131623984;

  public static int array_7f0e0031 = 2131623985;

  public static int array_7f0e0032 = 2131623986;

  public static int array_7f0e0092 = 2131624082;

  public static int array_7f0e0093 = 2131624083;

  public static int array_7f0e0094 = 2131624084;

  public static int array_7f0e0096 = 2131624086;

  public static int array_7f0e0097 = 2131624087;

  public static int array_7f0e0098 = 2131624088;

  public static int array_7f0e00a1 = 2131624097;

  public static int array_7f0e00a2 = 2131624098;

  public static int array_7f0e00a3 = 2131624099;

  public static int array_7f0e00a5 = 2131624101;

  public static int array_7f0e00a7 = 2131624103;

  public static int array_7f0e00aa = 2131624106;

  public static int array_7f0e00ab = 2131624107;

  public static int array_7f0e00b0 = 2131624112;

  public static int array_7f0e00b1 = 2131624113;

}
