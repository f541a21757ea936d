/*
 * Declares what a component can run work on: a main-thread Executor, a coroutine dispatcher, a
 * ThreadCheckingExecutor and a direct submit method.
 */
package util.concurrency;

import java.util.concurrent.Executor;

import kotlinx.coroutines.CoroutineDispatcher;

public interface TaskExecutor {
    void executeTask(Runnable runnable);

    CoroutineDispatcher getDispatcher();

    Executor getMainExecutor();

    ThreadCheckingExecutor getSerialExecutor();
}
