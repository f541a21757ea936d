package util.comparators;

import java.util.Comparator;

/**
 * Static entry points that delegate to yc.b_2.
 */
public abstract class Comparators extends yc.d_2 {

    public static int compareNatural(Comparable a, Comparable b) {
        return yc.b_2.a(a, b);
    }

    public static Comparator naturalOrder() {
        return yc.b_2.b();
    }
}
