package app.geo;

import app.entity.ServerEntity;

import java.util.List;

import ld.c_2;

import wc.n_2;

final class FirstPopSelector extends jd.l_2 implements id.l_2 {
  public static final FirstPopSelector INSTANCE = new FirstPopSelector();

  FirstPopSelector() {
    super(1);
  }

  /**
   * Selection is delegated to n_2.L with c_2.f; a result that is not a ServerEntity fails the
   * cast.
   */
  public final ServerEntity pickFirstPop(List list) {
    jd.k_2.c(list);
    return (ServerEntity) n_2.L(list, c_2.f);
  }

  @Override
  public Object l(Object listIterable) {
    return pickFirstPop((List) listIterable);
  }
}
