/*
 * Holds three color resource ids as static, non-final int fields.
 */
package app.resources;

public abstract class ColorIds {

    public static int colorId1 = 2131099804;

    public static int colorId2 = 2131100621;

    public static int colorId3 = 2131100641;
}
