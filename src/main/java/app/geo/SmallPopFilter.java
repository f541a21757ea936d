/*
 * Accepts the list of matching pops only when it holds one or two entries; since at most three
 * pops are taken upstream, this rejects both no matches and three matches.
 */
package app.geo;

import java.util.List;

final class SmallPopFilter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public static final SmallPopFilter INSTANCE = new SmallPopFilter();

  SmallPopFilter() {
    super(1);
  }

  public final Boolean isSmallList(List list) {
    kotlin.jvm.internal.Intrinsics.checkNotNull(list);
    return list.isEmpty() ^ true  && list.size() < 3;
  }

  @Override
  public Object invoke(Object obj) {
    return isSmallList((List) obj);
  }
}
