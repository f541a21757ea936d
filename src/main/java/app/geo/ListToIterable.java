/*
 * Returns the list itself as an Iterable, unchanged, so flatMapIterable in GeoServerList can emit
 * each matched pop separately.
 */
package app.geo;

import java.util.List;

final class ListToIterable extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final ListToIterable INSTANCE = new ListToIterable();

    ListToIterable() {
        super(1);
    }

    public final Iterable toIterable(List popList) {
        return popList;
    }

    @Override
    public Object invoke(Object item) {
        return toIterable((List) item);
    }
}
