/*
 * Extends Executor with one extra boolean query, isMainThread.
 */
package util.concurrency;

import java.util.concurrent.Executor;

public interface ThreadCheckingExecutor extends Executor {
    boolean isMainThread();
}
