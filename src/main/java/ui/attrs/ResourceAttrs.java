/*
 * Holds named integer indexes 0 to 28 and seven integer tables as public static fields. The static
 * initializer sets them all once, when the class is first used. Nothing here ties an index to a
 * particular table, so each caller chooses the pairing. The fields are not final, so any code can
 * reassign them after initialization.
 */
package ui.attrs;

/**
 * Abstract with only static members, so it is never instantiated with new and serves purely as a
 * holder.
 */
public abstract class ResourceAttrs {
    public static int indexEight;
    public static int indexEighteen;
    public static int indexEleven;
    public static int indexFifteen;
    public static int indexFive;
    public static int indexFour;
    public static int indexFourteen;
    public static int indexNine;
    public static int indexNineteen;
    public static int indexOne;
    /**
     * Holds the same value 1 as indexOne, but it is a separate field, so assigning one does not
     * change the other.
     */
    public static int indexOneAlt;
    public static int indexSeven;
    public static int indexSix;
    public static int indexSixteen;
    public static int indexSeventeen;
    public static int indexTen;
    public static int indexThirteen;
    public static int indexThree;
    public static int indexTwelve;
    public static int indexTwenty;
    public static int indexTwentyEight;
    public static int indexTwentyFive;
    public static int indexTwentyFour;
    public static int indexTwentyOne;
    public static int indexTwentySeven;
    public static int indexTwentySix;
    public static int indexTwentyThree;
    public static int indexTwentyTwo;
    public static int indexTwo;
    /**
     * The static block never assigns this field, so it keeps Java's default of 0, the same value
     * as indexZero.
     */
    public static int indexUnset;
    public static int indexZero;

    public static int[] cardAttrs;
    public static int[] chipAttrs;
    public static int[] compoundAttrs;
    public static int[] listAttrs;
    public static int[] textAttrs;
    public static int[] themeAttrs;
    public static int[] viewAttrs;

    static {
        // The indexes are consecutive positions. A table with n entries accepts positions 0 to
        // n-1, so for example indexTwentyEight fits only themeAttrs (29 entries) and listAttrs (30
        // entries).
        indexZero = 0;
        indexOne = 1;
        indexOneAlt = 1;
        indexTwo = 2;
        indexThree = 3;
        indexFour = 4;
        indexFive = 5;
        indexSix = 6;
        indexSeven = 7;
        indexEight = 8;
        indexNine = 9;
        indexTen = 10;
        indexEleven = 11;
        indexTwelve = 12;
        indexThirteen = 13;
        indexFourteen = 14;
        indexFifteen = 15;
        indexSixteen = 16;
        indexSeventeen = 17;
        indexEighteen = 18;
        indexNineteen = 19;
        indexTwenty = 20;
        indexTwentyOne = 21;
        indexTwentyTwo = 22;
        indexTwentyThree = 23;
        indexTwentyFour = 24;
        indexTwentyFive = 25;
        indexTwentySix = 26;
        indexTwentySeven = 27;
        indexTwentyEight = 28;
        // Every table lists its values in ascending order, and inserting a value shifts every
        // later position. viewAttrs, textAttrs, compoundAttrs, cardAttrs and chipAttrs match
        // StyleableIds' frameAttrs, sliderAttrs, toolbarAttrs, spinnerAttrs and tabAttrs value for
        // value.
        viewAttrs = new int[]{16843173, 16843551, 16844359, 2130968633, 2130969339};
        textAttrs = new int[]{2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172};
        compoundAttrs = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969164, 2130969173, 2130969174,
                2130969175, 2130970107};
        // themeAttrs without its first value equals listAttrs without its first two values; those
        // 28 shared entries run in the same order.
        themeAttrs = new int[]{2130968620, 2130968664, 2130969113, 2130969114, 2130969115, 2130969621, 2130969655,
                2130969656, 2130969704, 2130969707, 2130969708, 2130969709, 2130969756, 2130969757, 2130969763, 2130969764,
                2130969765, 2130969766, 2130969767, 2130969769, 2130969770, 2130969771, 2130969772, 2130969773, 2130969774,
                2130969775, 2130969776, 2130969777, 2130970120};
        cardAttrs = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
                16844049, 16844050, 16844051};
        chipAttrs = new int[]{16843173, 16844052};
        listAttrs = new int[]{2130968619, 2130968621, 2130968664, 2130969113, 2130969114, 2130969115, 2130969621,
                2130969655, 2130969656, 2130969704, 2130969707, 2130969708, 2130969709, 2130969756, 2130969757, 2130969763,
                2130969764, 2130969765, 2130969766, 2130969767, 2130969769, 2130969770, 2130969771, 2130969772, 2130969773,
                2130969774, 2130969775, 2130969776, 2130969777, 2130970120};
    }
}
