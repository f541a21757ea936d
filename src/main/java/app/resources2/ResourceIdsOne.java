/*
 * Holds six integer resource ids as public static fields that are not final, so any code can
 * reassign them.
 */
package app.resources2;

public abstract class ResourceIdsOne {

    public static int idOne = 2131427750;

    public static int idTwo = 2131427751;

    public static int idThree = 2131427752;

    public static int idFour = 2131427753;

    public static int idFive = 2131428056;

    public static int idSix = 2131428097;
}
