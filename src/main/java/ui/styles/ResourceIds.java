/*
 * Holds three fixed integer constants in non-final static fields, which the static initializer
 * sets once on first use.
 */
package ui.styles;

public abstract class ResourceIds {
    public static int primaryResourceId;
    public static int secondaryResourceId;
    public static int tertiaryResourceId;

    static {
        primaryResourceId = 2131427633;
        secondaryResourceId = 2131427985;
        tertiaryResourceId = 2131428096;
    }
}
