package app.vpn;

import auth.AuthException;

import bf.e_2;

import id.l_2;

import java.util.concurrent.TimeUnit;

import jd.k_2;

import logging.Logger;

public final class RetryPolicy implements e_2 {
    private final int maxAttempts;
    /**
     * This counter is mutable and lives on the instance. Reusing one policy across several
     * subscriptions adds their failures together.
     */
    private int attemptCount;
    private final int delay;

    private final TimeUnit timeUnit;

    public RetryPolicy(int maxAttempts, int delay, TimeUnit timeUnit) {
        k_2.f(timeUnit, "timeUnit");

        this.maxAttempts = maxAttempts;
        this.delay = delay;
        this.timeUnit = timeUnit;
        this.attemptCount = 0;
    }

    /**
     * These static accessors let the local handler class read and update the policy's fields.
     */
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

    private static final xe.e_2 applyFlatMap(l_2 mapper, Object value) {
        return (xe.e_2) mapper.l(value);
    }

    @Override
    public Object d(Object attempts) {
        return retryLogin((xe.e_2) attempts);
    }

    public xe.e_2 retryLogin(xe.e_2 attempts) {
        k_2.f(attempts, "attempts");
        class RetryOnError extends jd.l_2 implements l_2 {
            RetryOnError() {
                super(1);
            }

            public final xe.e_2 handleError(Throwable error) {
                // The count goes up before the check. With maxAttempts 3, the first and second
                // errors are retried and the third is passed on, so there are at most maxAttempts
                // - 1 retries.
                RetryPolicy.setAttemptCount(RetryPolicy.this, RetryPolicy.getAttemptCount(RetryPolicy.this) + 1);
                xe.e_2 result;
                // Authentication failures are never retried, whatever the count.
                if ((RetryPolicy.getAttemptCount(RetryPolicy.this) < RetryPolicy.getMaxAttempts(RetryPolicy.this)) && !(error instanceof AuthException)) {
                    Logger.INSTANCE.info("Retrying login");
                    result = xe.e_2.c0(RetryPolicy.getDelay(RetryPolicy.this), RetryPolicy.getTimeUnit(RetryPolicy.this));
                } else {
                    result = xe.e_2.p(error);
                }
                return result;
            }

            @Override
            public Object l(Object v) {
                return this.handleError((Throwable)v);
            }
        }

        l_2 handler = new RetryOnError();
        // Every error emitted by attempts goes through the same handler, which shares this
        // policy's counter.
        xe.e_2 flatMapped = attempts.s( it -> applyFlatMap(handler, it));
        k_2.e(flatMapped, "flatMap(...)");
        return flatMapped;
    }
}
