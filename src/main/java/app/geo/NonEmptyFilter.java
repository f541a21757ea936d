package app.geo;

import java.util.List;

final class NonEmptyFilter extends jd.l_2 implements id.l_2 {
  public static final NonEmptyFilter INSTANCE = new NonEmptyFilter();

  NonEmptyFilter() {
    super(1);
  }

  /**
   * Rejects empty lists, so the division by size in LowLoadFilter never sees zero.
   */
  public final Boolean isNotEmpty(List list) {
    jd.k_2.c(list);
    return list.isEmpty() ^ true;
  }

  @Override
  public Object l(Object listIterable) {
    return isNotEmpty((List) listIterable);
  }
}
