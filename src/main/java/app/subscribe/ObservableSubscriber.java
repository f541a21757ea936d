/*
 * Subscribes Kotlin callbacks to an Rx observable and delivers results on the Android main thread
 * unless paused. The constructor installs do-nothing handlers and a main-looper scheduler.
 * subscribe replaces the handlers and then follows one of two paths. After pause it consumes the
 * source blocking on the calling thread. Otherwise it observes the source on the main thread and
 * keeps the Subscription, which unsubscribe later cancels.
 */
package app.subscribe;

import rx.functions.Action1;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import rx.Scheduler;
import rx.Subscription;

import android.os.Handler;
import android.os.Looper;
import rx.schedulers.Schedulers;

public class ObservableSubscriber implements ObservableHandle {
   /**
    * Set only by pause. Nothing in this class clears it, so every later subscribe takes the
    * blocking path.
    */
   private boolean paused;
   private Function1 onNextAction;
   private Function1 onErrorAction;
   private final rx.Observable source;
   private Scheduler mainScheduler;
   /**
    * Stays null until a non-paused subscribe. While it is null, unsubscribe does nothing.
    */
   private Subscription subscription;

   public ObservableSubscriber(rx.Observable observable) {
      Intrinsics.checkNotNullParameter(observable, "observable");
      this.source = observable;
      this.onNextAction = EmptyNextHandler.INSTANCE;
      this.onErrorAction = EmptyErrorHandler.INSTANCE;
      // Handler.post serves as the Executor, so each scheduled action is posted to the main
      // looper's queue.
      Scheduler scheduler = Schedulers.from(new Handler(Looper.getMainLooper())::post);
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
      Subscription subscription = this.subscription;
      if (subscription != null) {
         subscription.unsubscribe();
      }
   }

   @Override
   public ObservableHandle pause() {
      paused = true;
      return this;
   }

   @Override
   public ObservableHandle subscribe(Function1 onNext, Function1 onError) {
      // A null argument keeps the previous handler. For example, subscribe(f, null) followed by
      // subscribe(null, null) still delivers items to f. Before any handler is given, the empty
      // defaults apply.
      onNextAction = onNext == null ? this.onNextAction : onNext;
      onErrorAction = onError == null ? this.onErrorAction : onError;
      Action1 onNextCall = null;
      Action1 onErrorCall = null;
      // When paused, the source is consumed through toBlocking() without switching to the main thread.
      if (paused) {
         // The blocking subscribe returns only after the source terminates. No Subscription is
         // kept on this path, so unsubscribe cannot stop it.
         rx.observables.BlockingObservable pausedObs = source.toBlocking();
         Function1 next = onNextAction;
         Action1 nextCall = next != null ? (item -> emitPausedNext(next, item)) : null;
         Function1 error = onErrorAction;
         Action1 errorCall = error != null ? (item -> emitPausedError(error, item)) : null;
         pausedObs.subscribe(nextCall, errorCall);
      } else {
         rx.Observable observable = source.observeOn(mainScheduler);
         Function1 next = onNextAction;
         if (next != null) {
            onNextCall = item -> emitNext(next, item);
         }

         Function1 error = onErrorAction;
         if (error != null) {
            onErrorCall = throwable -> emitError(error, (Throwable) throwable);
         }

         subscription = observable.subscribe(onNextCall, onErrorCall);
      }
      return this;
   }
}
