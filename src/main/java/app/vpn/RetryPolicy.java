/*
 * Retry policy for a login stream: given an observable of errors, it answers each error either
 * with a delay timer, which signals a retry, or with the same error, which ends retrying. The
 * attempt counter lives on the policy object and is not reset in this code, so one instance counts
 * failures across every stream it is applied to. The static accessors let the inner handler read
 * and update the policy's fields.
 */
package app.vpn;

import auth.AuthException;

import rx.functions.Func1;

import kotlin.jvm.functions.Function1;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import app.logging.Logger;

import rx.Observable;

public final class RetryPolicy implements Func1 {
    private final int maxAttempts;
    /**
     * Incremented once per error, before the limit check.
     */
    private int attemptCount;
    private final int delay;

    private final TimeUnit timeUnit;

    public RetryPolicy(int maxAttempts, int delay, TimeUnit timeUnit) {
        Intrinsics.checkNotNullParameter(timeUnit, "timeUnit");

        this.maxAttempts = maxAttempts;
        this.delay = delay;
        this.timeUnit = timeUnit;
        this.attemptCount = 0;
    }

    public static final int getMaxAttempts(RetryPolicy policy) {
        return policy.maxAttempts;
    }

    public static final int getAttemptCount(RetryPolicy policy) {
        return policy.attemptCount;
    }

    public static final int getDelay(RetryPolicy policy) {
        return policy.delay;
    }

    public static final TimeUnit getTimeUnit(RetryPolicy policy) {
        return policy.timeUnit;
    }

    public static final void setAttemptCount(RetryPolicy policy, int count) {
        policy.attemptCount = count;
    }

    private static final Observable applyFlatMap(Function1 mapper, Object value) {
        return (Observable) mapper.invoke(value);
    }

    @Override
    public Object call(Object attempts) {
        return retryLogin((Observable) attempts);
    }

    public Observable retryLogin(Observable attempts) {
        Intrinsics.checkNotNullParameter(attempts, "attempts");
        class RetryOnError extends kotlin.jvm.internal.Lambda implements Function1 {
            RetryOnError() {
                super(1);
            }

            public final Observable handleError(Throwable error) {
                // Counting before comparing allows at most maxAttempts - 1 retries: with
                // maxAttempts 3, errors one and two get timers and the third is emitted, which
                // ends retrying.
                RetryPolicy.setAttemptCount(RetryPolicy.this, RetryPolicy.getAttemptCount(RetryPolicy.this) + 1);
                Observable result;
                // An AuthException is never retried, whatever the count.
                if ((RetryPolicy.getAttemptCount(RetryPolicy.this) < RetryPolicy.getMaxAttempts(RetryPolicy.this)) && !(error instanceof AuthException)) {
                    Logger.INSTANCE.info("Retrying login");
                    result = Observable.timer(RetryPolicy.getDelay(RetryPolicy.this), RetryPolicy.getTimeUnit(RetryPolicy.this));
                } else {
                    result = Observable.error(error);
                }
                return result;
            }

            @Override
            public Object invoke(Object v) {
                return this.handleError((Throwable)v);
            }
        }

        Function1 handler = new RetryOnError();
        // flatMap maps each error emission to the handler's result, so that emission becomes
        // either a timer tick or an error that terminates the returned stream.
        Observable flatMapped = attempts.flatMap( it -> applyFlatMap(handler, it));
        Intrinsics.checkNotNullExpressionValue(flatMapped, "flatMap(...)");
        return flatMapped;
    }
}
