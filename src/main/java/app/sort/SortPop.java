package app.sort;

import kotlin.jvm.internal.Intrinsics;

import app.query.QueryArgument;

/**
 * QueryArgument that take the SortKey and Order by.
 */
public final class SortPop extends QueryArgument {

    private final SortKey sortKey;
    private final SortOrder sortOrder;

    public SortPop(SortKey key, SortOrder order) {
        // The super call has to come first, so a null key or order throws from getLabel before the
        // Intrinsics checks below run.
        super(key.getLabel(), order.getLabel());
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(order, "order");
        this.sortKey = key;
        this.sortOrder = order;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SortPop) {
                SortPop other = (SortPop)o;
                // Enum constants are singletons, so comparing references is enough for equality.
                if ((this.sortKey != other.sortKey) || (this.sortOrder != other.sortOrder)) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Both enum hashes are combined, so two instances with the same key and order always hash
        // alike.
        return this.sortKey.hashCode() * 31 + this.sortOrder.hashCode();
    }

    @Override
    public String toString() {
        return "SortPop(key=" + this.sortKey + ", order=" + this.sortOrder + ")";
    }
}
