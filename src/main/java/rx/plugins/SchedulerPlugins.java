package rx.plugins;

import bc.b_2;

import cc.f_2;

import java.util.concurrent.Callable;

import wb.t_2;

public abstract class SchedulerPlugins {

  private static volatile f_2 initSchedulerHandler;

  private static volatile f_2 schedulerHandler;

  /**
   * A null argument throws even when no handler is set. With no handler, the argument is returned
   * unchanged.
   */
  public static t_2 onScheduler(t_2 defaultScheduler) {
    if (defaultScheduler == null) {
      throw new NullPointerException("scheduler == null");
    }
    // Reading the volatile field once keeps the check and the call on the same handler.
    f_2 f = schedulerHandler;
    if (f == null) {
      return defaultScheduler;
    }
    return (t_2) applyHandler(f, defaultScheduler);
  }

  /**
   * The callable is called here or handed to the init handler. A null scheduler throws on both
   * paths.
   */
  public static t_2 initScheduler(Callable defaultScheduler) {
    if (defaultScheduler == null) {
      throw new NullPointerException("scheduler == null");
    }

    f_2<Callable<t_2>, t_2> f = initSchedulerHandler;
    if (f == null) {
      return callCallable(defaultScheduler);
    }
    return applyInitHandler(f, defaultScheduler);
  }

  static t_2 applyInitHandler(f_2<Callable<t_2>, t_2> f, Callable schedulerCallable) {
    t_2 scheduler = (t_2) applyHandler(f, schedulerCallable);

    if (scheduler == null) {
      throw new NullPointerException("Scheduler Callable returned null");
    }
    return scheduler;
  }

  static t_2 callCallable(Callable schedulerCallable) {
    try {
      t_2 scheduler = (t_2) schedulerCallable.call();

      if (scheduler == null) {
        throw new NullPointerException("Scheduler Callable returned null");
      }
      return scheduler;
    } catch (Throwable ex) {
      throw b_2.a(ex);
    }
  }

  /**
   * Any throwable, checked ones included, is passed to b_2.a, and its result is thrown.
   */
  static Object applyHandler(f_2 f, Object t) {
    try {
      return f.apply(t);
    } catch (Throwable ex) {
      throw b_2.a(ex);
    }
  }
}
