/*
 * Accepts a server list only when its integer average load is below 60.
 */
package app.geo;

import app.entity.ServerEntity;

import java.util.List;

final class LowLoadFilter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public static final LowLoadFilter INSTANCE = new LowLoadFilter();

  LowLoadFilter() {
    super(1);
  }

  public final Boolean isLowAverageLoad(List list) {
    kotlin.jvm.internal.Intrinsics.checkNotNull(list);

    int totalLoad = 0;
    for (Object obj : list) {
      ServerEntity server = (ServerEntity) obj;
      totalLoad += server.getLoad();
    }

    // Integer division truncates: totals of 179 and 180 over three servers give 59, which is kept,
    // and 60, which is rejected. The list must not be empty, and GeoServerList runs NonEmptyFilter
    // before this filter.
    int averageLoad = totalLoad / list.size();
    return averageLoad < 60;
  }

  @Override
  public Object invoke(Object listIterable) {
    return isLowAverageLoad((List) listIterable);
  }
}
