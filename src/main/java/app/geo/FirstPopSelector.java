package app.geo;

import app.entity.ServerEntity;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.random.Random;

final class FirstPopSelector extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public static final FirstPopSelector INSTANCE = new FirstPopSelector();

  FirstPopSelector() {
    super(1);
  }

  /**
   * Selection is delegated to CollectionsKt.random; a result that is not a ServerEntity fails the
   * cast.
   */
  public final ServerEntity pickFirstPop(List list) {
    kotlin.jvm.internal.Intrinsics.checkNotNull(list);
    return (ServerEntity) CollectionsKt.random(list, Random.Default);
  }

  @Override
  public Object invoke(Object listIterable) {
    return pickFirstPop((List) listIterable);
  }
}
