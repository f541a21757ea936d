/*
 * Holds four consecutive integer resource ids as public static fields that are not final.
 */
package app.resources2;

public abstract class ResourceIdsTwo {

    public static int idOne = 2131624068;

    public static int idTwo = 2131624069;

    public static int idThree = 2131624070;

    public static int idFour = 2131624071;
}
