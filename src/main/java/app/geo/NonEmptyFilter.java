/*
 * Keeps a list only when it has at least one element; in GeoServerList it stops an empty server
 * list from reaching LowLoadFilter.
 */
package app.geo;

import java.util.List;

final class NonEmptyFilter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public static final NonEmptyFilter INSTANCE = new NonEmptyFilter();

  NonEmptyFilter() {
    super(1);
  }

  public final Boolean isNotEmpty(List list) {
    kotlin.jvm.internal.Intrinsics.checkNotNull(list);
    // XOR with true negates isEmpty.
    return list.isEmpty() ^ true;
  }

  @Override
  public Object invoke(Object listIterable) {
    return isNotEmpty((List) listIterable);
  }
}
