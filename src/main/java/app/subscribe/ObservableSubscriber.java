package app.subscribe;

import bf.b_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import xe.h_2;
import xe.l_2;

import ze.a_2;

/**
 * Wraps one source with optional handlers. Empty handlers stand in until subscribe supplies
 * others.
 */
public class ObservableSubscriber implements ObservableHandle {
   private boolean paused;
   private Function1 onNextAction;
   private Function1 onErrorAction;
   private final xe.e_2 source;
   private h_2 mainScheduler;
   private l_2 subscription;

   public ObservableSubscriber(xe.e_2 observable) {
      Intrinsics.checkNotNullParameter(observable, "observable");
      this.source = observable;
      this.onNextAction = EmptyNextHandler.INSTANCE;
      this.onErrorAction = EmptyErrorHandler.INSTANCE;
      h_2 scheduler = a_2.b();
      Intrinsics.checkNotNullExpressionValue(scheduler, "mainThread(...)");
      this.mainScheduler = scheduler;
   }

   private static final void emitPausedNext(Function1 handler, Object item) {
      handler.invoke(item);
   }

   private static final void emitPausedError(Function1 handler, Object throwable) {
      handler.invoke(throwable);
   }

   private static final void emitNext(Function1 handler, Object item) {
      handler.invoke(item);
   }

   private static final void emitError(Function1 handler, Throwable throwable) {
      handler.invoke(throwable);
   }

   @Override
   public void unsubscribe() {
      // Only the non-paused path stores a subscription. This does nothing before subscribe or
      // after a paused subscribe.
      l_2 subscription = this.subscription;
      if (subscription != null) {
         subscription.c();
      }
   }

   @Override
   public ObservableHandle pause() {
      // Only affects a later subscribe call, not an existing subscription.
      paused = true;
      return this;
   }

   @Override
   public ObservableHandle subscribe(Function1 onNext, Function1 onError) {
      // A null handler keeps the current one. The fields start non-null and so never become null.
      onNextAction = onNext == null ? this.onNextAction : onNext;
      onErrorAction = onError == null ? this.onErrorAction : onError;
      b_2 onNextCall = null;
      b_2 onErrorCall = null;
      // When paused, the source is consumed through e0() without switching to the main thread.
      if (paused) {
         if_.a_2 pausedObs = source.e0();
         Function1 next = onNextAction;
         b_2 nextCall = next != null ? (item -> emitPausedNext(next, item)) : null;
         Function1 error = onErrorAction;
         b_2 errorCall = error != null ? (item -> emitPausedError(error, item)) : null;
         // The result of this call is not kept, so unsubscribe cannot reach it.
         pausedObs.e(nextCall, errorCall);
      } else {
         xe.e_2 observable = source.G(mainScheduler);
         Function1 next = onNextAction;
         if (next != null) {
            onNextCall = item -> emitNext(next, item);
         }

         Function1 error = onErrorAction;
         if (error != null) {
            onErrorCall = throwable -> emitError(error, (Throwable) throwable);
         }

         // A second subscribe overwrites this field, so only the latest subscription is reachable
         // by unsubscribe.
         subscription = observable.S(onNextCall, onErrorCall);
      }
      return this;
   }
}
