/*
 * Holds one style resource id as a static, non-final int field.
 */
package app.resources;

public abstract class StyleIds {

    public static int styleId1 = 2131886091;
}
