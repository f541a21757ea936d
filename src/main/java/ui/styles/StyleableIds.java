/*
 * Holds a few small index values and seven integer tables in static fields that the static
 * initializer fills on first use. Five of the tables repeat tables in ResourceAttrs value for
 * value. dialogAttrs and switchAttrs share two of their values. Each table is in ascending order.
 */
package ui.styles;

public abstract class StyleableIds {
    public static int defaultIndex;

    public static int firstIndex;
    public static int secondIndex;
    public static int singleIndex;
    /**
     * The initializer never assigns this field, so it stays at Java's default of 0, equal to
     * defaultIndex.
     */
    public static int unsetIndex;

    public static int[] dialogAttrs;
    public static int[] frameAttrs;
    public static int[] sliderAttrs;
    public static int[] spinnerAttrs;
    public static int[] switchAttrs;
    public static int[] tabAttrs;
    public static int[] toolbarAttrs;

    static {
        defaultIndex = 0;
        firstIndex = 1;
        secondIndex = 2;
        // singleIndex holds the same value as firstIndex; both are 1.
        singleIndex = 1;
        frameAttrs = new int[]{16843173, 16843551, 16844359, 2130968633, 2130969339};
        sliderAttrs = new int[]{2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172};
        toolbarAttrs = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969164, 2130969173, 2130969174,
                2130969175, 2130970107};
        dialogAttrs = new int[]{16842755, 16842960, 16842961};
        switchAttrs = new int[]{16842755, 16842961};
        spinnerAttrs = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
                16844048, 16844049, 16844050, 16844051};
        tabAttrs = new int[]{16843173, 16844052};
    }
}
