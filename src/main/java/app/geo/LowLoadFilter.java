package app.geo;

import app.entity.ServerEntity;

import java.util.List;

final class LowLoadFilter extends jd.l_2 implements id.l_2 {
  public static final LowLoadFilter INSTANCE = new LowLoadFilter();

  LowLoadFilter() {
    super(1);
  }

  /**
   * The integer average is truncated and must be below 60. Loads 59 and 60 give 119 / 2 = 59,
   * which passes. An empty list throws ArithmeticException.
   */
  public final Boolean isLowAverageLoad(List list) {
    jd.k_2.c(list);

    int totalLoad = 0;
    for (Object obj : list) {
      ServerEntity server = (ServerEntity) obj;
      totalLoad += server.getLoad();
    }

    int averageLoad = totalLoad / list.size();
    return averageLoad < 60;
  }

  @Override
  public Object l(Object listIterable) {
    return isLowAverageLoad((List) listIterable);
  }
}
