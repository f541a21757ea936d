package app.geo;

import java.util.List;

final class ListToIterable extends jd.l_2 implements id.l_2 {
    public static final ListToIterable INSTANCE = new ListToIterable();

    ListToIterable() {
        super(1);
    }

    /**
     * Returns the same list, not a copy, so later stages see its elements directly.
     */
    public final Iterable toIterable(List popList) {
        return popList;
    }

    @Override
    public Object l(Object item) {
        return toIterable((List) item);
    }
}
