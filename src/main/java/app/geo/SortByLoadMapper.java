/*
 * Returns a new list sorted by ascending load with LoadComparator; sortedWith is stable and leaves
 * the input unchanged, so servers with equal loads keep their upstream order.
 */
package app.geo;

import java.util.List;

import kotlin.collections.CollectionsKt;

final class SortByLoadMapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public static final SortByLoadMapper INSTANCE = new SortByLoadMapper();

  SortByLoadMapper() {
    super(1);
  }

  public final List sortByLoad(List list) {
    kotlin.jvm.internal.Intrinsics.checkNotNull(list);
    return CollectionsKt.sortedWith(list, new LoadComparator());
  }

  @Override
  public Object invoke(Object listIterable) {
    return sortByLoad((List) listIterable);
  }
}
