package app.geo;

import java.util.List;

final class SmallPopFilter extends jd.l_2 implements id.l_2 {
  public static final SmallPopFilter INSTANCE = new SmallPopFilter();

  SmallPopFilter() {
    super(1);
  }

  public final Boolean isSmallList(List list) {
    jd.k_2.c(list);
    // True only for one or two elements: an empty list is rejected, and so is a list of size 3.
    return list.isEmpty() ^ true  && list.size() < 3;
  }

  @Override
  public Object l(Object obj) {
    return isSmallList((List) obj);
  }
}
