/*
 * Holds one integer resource id in a public, non-final static field.
 */
package app.resources2;

public abstract class ResourceIdsThree {

    public static int idOne = 2132017758;
}
