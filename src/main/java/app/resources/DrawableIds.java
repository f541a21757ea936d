package app.resources;

/**
 * Holds four drawable resource ids as static, non-final int fields.
 */
public abstract class DrawableIds {

    public static int drawableId1 = 2131230926;

    public static int drawableId2 = 2131230927;

    public static int drawableId3 = 2131230928;

    public static int drawableId4 = 2131230929;
}
