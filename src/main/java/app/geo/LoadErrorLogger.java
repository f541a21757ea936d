package app.geo;

import app.logging.Logger;

import vc.u_2;

/**
 * Error callback of the selection chain; it logs with a fixed message and returns u_2.a.
 */
final class LoadErrorLogger extends jd.l_2 implements id.l_2 {
  public static final LoadErrorLogger INSTANCE = new LoadErrorLogger();

  LoadErrorLogger() {
    super(1);
  }

  public final void logError(Throwable throwable) {
    Logger logger = Logger.INSTANCE;
    jd.k_2.c(throwable);
    logger.error(throwable, "Error calculating load balance.");
  }

  @Override
  public Object l(Object obj) {
    logError((Throwable) obj);
    return u_2.a;
  }
}
