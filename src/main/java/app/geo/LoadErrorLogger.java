package app.geo;

import app.logging.Logger;

import kotlin.Unit;

/**
 * Error callback of the selection chain; it logs with a fixed message and returns Unit.INSTANCE.
 */
final class LoadErrorLogger extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public static final LoadErrorLogger INSTANCE = new LoadErrorLogger();

  LoadErrorLogger() {
    super(1);
  }

  public final void logError(Throwable throwable) {
    Logger logger = Logger.INSTANCE;
    kotlin.jvm.internal.Intrinsics.checkNotNull(throwable);
    logger.error(throwable, "Error calculating load balance.");
  }

  @Override
  public Object invoke(Object obj) {
    logError((Throwable) obj);
    return Unit.INSTANCE;
  }
}
