package app.util;

import io.reactivex.functions.BiPredicate;

public abstract class ValueUtils {

    static final BiPredicate DEFAULT_EQUIVALENCE = new DefaultEquivalence();

    /**
     * Both compare methods return only -1, 0 or 1. They use relational tests, so they cannot
     * overflow the way subtracting the two values could.
     */
    public static int compareInt(int left, int right) {
        return left < right ? -1 : left > right ? 1 : 0;
    }

    public static int compareLong(long left, long right) {
        return left < right ? -1 : left > right ? 1 : 0;
    }

    /**
     * Two nulls count as equal. A null first argument equals only null.
     */
    public static boolean equal(Object o1, Object o2) {
        return o1 == o2 || o1 != null && o1.equals(o2);
    }

    /**
     * The returned predicate delegates to equal, so it shares its null handling.
     */
    public static BiPredicate getDefaultEquivalence() {
        return DEFAULT_EQUIVALENCE;
    }

    public static Object requireNonNull(Object obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        } else {
            return obj;
        }
    }

    /**
     * Zero is rejected too. For example, val 0 with message "size" throws "size > 0 required but
     * it was 0".
     */
    public static int requirePositive(int val, String message) {
        if (val <= 0) {
            throw new IllegalArgumentException(message + " > 0 required but it was " + val);
        } else {
            return val;
        }
    }

    static final class DefaultEquivalence implements BiPredicate {

        @Override
        public boolean test(Object object, Object object2) {
            return ValueUtils.equal(object, object2);
        }

    }

}
