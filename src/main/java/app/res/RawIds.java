/*
 * Holds three raw resource ids as reassignable public static int fields.
 */
package app.res;

/**
 * Raw resource ids.
 */
public abstract class RawIds {

  public static int raw_7f0c0002 = 2131492866;

  public static int raw_7f0c0048 = 2131492936;

  public static int raw_7f0c0054 = 2131492948;

}
