/*
 * Lets optional handlers replace schedulers. onScheduler passes a scheduler through
 * schedulerHandler, and initScheduler passes a Callable that makes a scheduler through
 * initSchedulerHandler, or calls it directly when no handler is set. Both handler fields are
 * volatile and are read once per call into a local, so a handler swapped partway through a call is
 * not seen by that call. Any throwable from a handler or a Callable goes through
 * Exceptions.propagate.
 */
package rx.plugins;

import io.reactivex.exceptions.Exceptions;

import io.reactivex.functions.Function;

import java.util.concurrent.Callable;

import io.reactivex.Scheduler;

public abstract class SchedulerPlugins {

  private static volatile Function initSchedulerHandler;

  private static volatile Function schedulerHandler;

  public static Scheduler onScheduler(Scheduler defaultScheduler) {
    // The null check runs before the handler is read, so a null argument throws even when no
    // handler is set.
    if (defaultScheduler == null) {
      throw new NullPointerException("scheduler == null");
    }
    Function f = schedulerHandler;
    if (f == null) {
      return defaultScheduler;
    }
    return (Scheduler) applyHandler(f, defaultScheduler);
  }

  public static Scheduler initScheduler(Callable defaultScheduler) {
    if (defaultScheduler == null) {
      throw new NullPointerException("scheduler == null");
    }

    Function<Callable<Scheduler>, Scheduler> f = initSchedulerHandler;
    if (f == null) {
      return callCallable(defaultScheduler);
    }
    return applyInitHandler(f, defaultScheduler);
  }

  static Scheduler applyInitHandler(Function<Callable<Scheduler>, Scheduler> f, Callable schedulerCallable) {
    Scheduler scheduler = (Scheduler) applyHandler(f, schedulerCallable);

    if (scheduler == null) {
      // A null result from the handler throws with the same message as a null result from the
      // Callable.
      throw new NullPointerException("Scheduler Callable returned null");
    }
    return scheduler;
  }

  static Scheduler callCallable(Callable schedulerCallable) {
    try {
      // The NullPointerException thrown below is caught by the catch here and passed to
      // Exceptions.propagate.
      Scheduler scheduler = (Scheduler) schedulerCallable.call();

      if (scheduler == null) {
        throw new NullPointerException("Scheduler Callable returned null");
      }
      return scheduler;
    } catch (Throwable ex) {
      throw Exceptions.propagate(ex);
    }
  }

  /**
   * Any throwable, checked ones included, is passed to Exceptions.propagate, and its result is thrown.
   */
  static Object applyHandler(Function f, Object t) {
    try {
      return f.apply(t);
    } catch (Throwable ex) {
      throw Exceptions.propagate(ex);
    }
  }
}
