/*
 * Holds twenty string resource ids as static int fields, numbered stringId1 to stringId20 in
 * ascending order of value.
 */
package app.resources;

/**
 * The fields are not final, so each read sees the current field value rather than a constant
 * inlined at the call site.
 */
public abstract class StringIds {

    public static int stringId1 = 2132017423;

    public static int stringId2 = 2132017454;

    public static int stringId3 = 2132017455;

    public static int stringId4 = 2132017456;

    public static int stringId5 = 2132017461;

    public static int stringId6 = 2132017466;

    public static int stringId7 = 2132017470;

    public static int stringId8 = 2132017471;

    public static int stringId9 = 2132017476;

    public static int stringId10 = 2132017978;

    public static int stringId11 = 2132017979;

    public static int stringId12 = 2132018131;

    public static int stringId13 = 2132018228;

    public static int stringId14 = 2132018229;

    public static int stringId15 = 2132018230;

    public static int stringId16 = 2132018232;

    public static int stringId17 = 2132018376;

    public static int stringId18 = 2132018377;

    public static int stringId19 = 2132018378;

    public static int stringId20 = 2132018383;
}
