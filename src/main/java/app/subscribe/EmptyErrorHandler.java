/*
 * Kotlin one-argument function object that ignores errors. ObservableSubscriber uses its shared
 * INSTANCE as the default onError handler.
 */
package app.subscribe;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class EmptyErrorHandler extends Lambda implements Function1 {
   public static final EmptyErrorHandler INSTANCE = new EmptyErrorHandler();

   EmptyErrorHandler() {
      super(1);
   }

   public final void acceptError(Throwable it) {
      // The only effect is rejecting a null throwable with an exception.
      Intrinsics.checkNotNullParameter(it, "it");
   }

    @Override
    public Object invoke(Object it) {
      this.acceptError((Throwable)it);
      return Unit.INSTANCE;
   }
}
