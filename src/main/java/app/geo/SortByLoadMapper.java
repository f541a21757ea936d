package app.geo;

import java.util.List;

import wc.n_2;

final class SortByLoadMapper extends jd.l_2 implements id.l_2 {
  public static final SortByLoadMapper INSTANCE = new SortByLoadMapper();

  SortByLoadMapper() {
    super(1);
  }

  /**
   * The ordering comes from LoadComparator, which looks at getLoad() alone.
   */
  public final List sortByLoad(List list) {
    jd.k_2.c(list);
    return n_2.P(list, new LoadComparator());
  }

  @Override
  public Object l(Object listIterable) {
    return sortByLoad((List) listIterable);
  }
}
