package util.concurrency;

import java.util.concurrent.Executor;

import rd.a0_2;

/**
 * Exposes a dispatcher and three ways of running work, all listed below.
 */
public interface TaskExecutor {
    void executeTask(Runnable runnable);

    a0_2 getDispatcher();

    Executor getMainExecutor();

    ThreadCheckingExecutor getSerialExecutor();
}
