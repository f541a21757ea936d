/*
 * Singleton ascending comparator. compare casts both arguments to Comparable and calls
 * a.compareTo(b) after null checks, so a null argument throws. reversed returns the descending
 * singleton rather than building a new comparator.
 */
package util.comparators;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

final class NaturalOrder implements Comparator {

    public static final NaturalOrder INSTANCE = new NaturalOrder();

    public int compareAscending(Comparable a, Comparable b) {
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        // For 3 and 5 this gives a negative value, so 3 sorts first.
        return a.compareTo(b);
    }

    @Override
    public final int compare(Object a, Object b) {
        return compareAscending((Comparable) a, (Comparable) b);
    }

    @Override
    public final Comparator reversed() {
        return ReverseNaturalOrder.INSTANCE;
    }

    private NaturalOrder() {
    }
}
