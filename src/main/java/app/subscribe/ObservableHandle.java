/*
 * Control surface for a subscribed stream. pause and subscribe return the handle so that calls can
 * be chained.
 */
package app.subscribe;

import kotlin.jvm.functions.Function1;

public interface ObservableHandle {
   void unsubscribe();

   ObservableHandle pause();

   ObservableHandle subscribe(Function1 onNext, Function1 onError);
}
