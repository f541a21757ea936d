/*
 * compareNatural orders two comparables through Kotlin's compareValues, which counts null as less
 * than any value; naturalOrder returns Kotlin's shared comparator.
 */
package util.comparators;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Static entry points that delegate to kotlin.comparisons.ComparisonsKt.
 */
public abstract class Comparators {

    public static int compareNatural(Comparable a, Comparable b) {
        return ComparisonsKt.compareValues(a, b);
    }

    public static Comparator naturalOrder() {
        return ComparisonsKt.naturalOrder();
    }
}
