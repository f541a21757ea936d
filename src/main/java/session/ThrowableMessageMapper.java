/*
 * Function wrapper that passes a throwable to the repository's mapError, so the refresh fallback
 * applies the same ConsumerErrorMapper rules.
 */
package session;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

final class ThrowableMessageMapper extends Lambda implements Function1 {

    final SessionRepositoryImpl repository;

    ThrowableMessageMapper(SessionRepositoryImpl sessionRepositoryImpl) {
        super(1);
        this.repository = sessionRepositoryImpl;
    }

    public final Throwable invoke(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return this.repository.mapError(it);
    }

    /**
     * Untyped entry point for Function1; an argument that is not a Throwable fails the cast with
     * ClassCastException.
     */
    @Override
    public Object invoke(Object obj) {
        return invoke((Throwable) obj);
    }
}
