/*
 * Singleton descending comparator that mirrors NaturalOrder. compare swaps the receiver and calls
 * that.compareTo(thisRef), and reversed returns NaturalOrder.INSTANCE, so reversing twice gives
 * back this object.
 */
package util.comparators;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

final class ReverseNaturalOrder implements Comparator {

    public static final ReverseNaturalOrder INSTANCE = new ReverseNaturalOrder();

    public int compareDescending(Comparable thisRef, Comparable that) {
        Intrinsics.checkNotNullParameter(thisRef, "a");
        Intrinsics.checkNotNullParameter(that, "b");
        // For 3 and 5 this computes 5.compareTo(3), which is positive, so 5 sorts first.
        return that.compareTo(thisRef);
    }

    @Override
    public final int compare(Object a, Object b) {
        return compareDescending((Comparable) a, (Comparable) b);
    }

    @Override
    public final Comparator reversed() {
        return NaturalOrder.INSTANCE;
    }

    private ReverseNaturalOrder() {
    }
}
