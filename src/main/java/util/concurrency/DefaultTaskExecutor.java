/*
 * Supplies the executors that TaskExecutor asks for. getMainExecutor posts each Runnable to a
 * Handler on the main Looper. getSerialExecutor returns a u_2 built from the executor passed in.
 * getDispatcher returns the result of y0_2.a applied to that same u_2 instance. All three are
 * created once in the constructor and then returned unchanged.
 */
package util.concurrency;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import m1.u_2;

import rd.a0_2;
import rd.y0_2;

public class DefaultTaskExecutor implements TaskExecutor {

    final Handler mainHandler;
    private final Executor mainThreadExecutor;
    private final u_2 serialExecutor;
    private final a0_2 taskDispatcher;

    public DefaultTaskExecutor(Executor diskIOExecutor) {
        this.mainHandler = new Handler(Looper.getMainLooper());
        // Handler.post queues the command on the main thread's message queue and does not run it
        // inline, even when called from the main thread.
        this.mainThreadExecutor = new Executor() {
            @Override
            public void execute(Runnable command) {
                mainHandler.post(command);
            }
        };
        this.serialExecutor = new u_2(diskIOExecutor);
        this.taskDispatcher = y0_2.a(this.serialExecutor);
    }

    @Override // util.concurrency.TaskExecutor
    public Executor getMainExecutor() {
        return this.mainThreadExecutor;
    }

    @Override // util.concurrency.TaskExecutor
    public void executeTask(Runnable command) {
        // Passes this instance to TaskExecutors.executeTask, so changing how commands run happens
        // there rather than here.
        TaskExecutors.executeTask(this, command);
    }

    @Override // util.concurrency.TaskExecutor
    public a0_2 getDispatcher() {
        return this.taskDispatcher;
    }

    /**
     * The covariant return type means u_2 must implement ThreadCheckingExecutor.
     */
    @Override // util.concurrency.TaskExecutor
    public u_2 getSerialExecutor() {
        return this.serialExecutor;
    }
}
