/*
 * Kotlin one-argument function object that discards any item, including null. Its shared INSTANCE
 * is ObservableSubscriber's default onNext handler, and invoke always returns Unit.
 */
package app.subscribe;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class EmptyNextHandler extends Lambda implements Function1 {
   public static final EmptyNextHandler INSTANCE = new EmptyNextHandler();

   EmptyNextHandler() {
      super(1);
   }

   public final void acceptNext(Object it) {
   }

    @Override
    public Object invoke(Object it) {
      this.acceptNext(it);
      return Unit.INSTANCE;
   }
}
