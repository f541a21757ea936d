/*
 * Rewrites the error of an RxJava 2 Completable, Observable or Single by passing it through a
 * caller-supplied mapper, while leaving values untouched. Each public method wraps the mapper in a
 * local Lambda whose typed invoke returns an error source. It then attaches that Lambda with
 * onErrorResumeNext through a private helper that casts the result back to the source type.
 * Nothing runs until subscription, and the mapper is called once per upstream failure, so on an
 * Observable any items emitted before the failure still pass downstream unchanged.
 */
package app.rx;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;

public abstract class RxErrorMapperKt {
    /**
     * The mapper receives each upstream Throwable and must return a Throwable, which Completable.error turns
     * into the error passed downstream instead of the original.
     */
    public static final Completable mapCompletableErrors(Completable source, final Function1 mapper) {
        // Both checks run at assembly time, so a null source or mapper fails when this method is
        // called, not on subscription.
        Intrinsics.checkNotNullParameter(source, "<this>");
        Intrinsics.checkNotNullParameter(mapper, "mapper");
        // Replaces the upstream error with the mapped one
        final class CompletableErrorMapper extends kotlin.jvm.internal.Lambda implements Function1 {
            CompletableErrorMapper() {
                super(1);
            }

            public final CompletableSource invoke(Throwable throwable) {
                Intrinsics.checkNotNullParameter(throwable, "throwable");
                // The mapper's result is cast to Throwable, so a mapper returning anything else
                // fails here with ClassCastException inside the resume step.
                return Completable.error((Throwable) mapper.invoke(throwable));
            }

            @Override
            public Object invoke(Object o) {
                return invoke((Throwable) o);
            }
        }
        Function1 errorMapper = new CompletableErrorMapper();
        // Example: upstream fails with an IOException and the mapper returns an
        // IllegalStateException; the subscriber's onError then receives only the
        // IllegalStateException.
        Completable result = source.onErrorResumeNext(value -> invokeCompletableMapper(errorMapper, value));
        Intrinsics.checkNotNullExpressionValue(result, "onErrorResumeNext(...)");
        return result;
    }

    /**
     * Same as mapCompletableErrors, but the mapped Throwable is re-raised through Observable.error.
     */
    public static final Observable mapObservableErrors(Observable source, final Function1 mapper) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        Intrinsics.checkNotNullParameter(mapper, "mapper");
        final class ObservableErrorMapper extends kotlin.jvm.internal.Lambda implements Function1 {
            ObservableErrorMapper() {
                super(1);
            }

            public final ObservableSource invoke(Throwable throwable) {
                Intrinsics.checkNotNullParameter(throwable, "throwable");
                return Observable.error((Throwable) mapper.invoke(throwable));
            }

            @Override
            public Object invoke(Object o) {
                return invoke((Throwable) o);
            }
        }
        Function1 errorMapper = new ObservableErrorMapper();
        // The explicit Function cast selects that overload of onErrorResumeNext, because
        // Observable also has one taking an ObservableSource, which the lambda would match too.
        Observable result = source.onErrorResumeNext((io.reactivex.functions.Function) value -> invokeObservableMapper(errorMapper, value));
        Intrinsics.checkNotNullExpressionValue(result, "onErrorResumeNext(...)");
        return result;
    }

    /**
     * Same as mapCompletableErrors, but the mapped Throwable is re-raised through Single.error.
     */
    public static final Single mapSingleErrors(Single source, final Function1 mapper) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        Intrinsics.checkNotNullParameter(mapper, "mapper");
        final class SingleErrorMapper extends kotlin.jvm.internal.Lambda implements Function1 {
            SingleErrorMapper() {
                super(1);
            }

            public final SingleSource invoke(Throwable throwable) {
                Intrinsics.checkNotNullParameter(throwable, "throwable");
                return Single.error((Throwable) mapper.invoke(throwable));
            }

            @Override
            public Object invoke(Object o) {
                return invoke((Throwable) o);
            }
        }
        Function1 errorMapper = new SingleErrorMapper();
        // Single's other onErrorResumeNext overload takes a Single, which is not a functional
        // interface, so the lambda needs no cast here.
        Single result = source.onErrorResumeNext(value -> invokeSingleMapper(errorMapper, value));
        Intrinsics.checkNotNullExpressionValue(result, "onErrorResumeNext(...)");
        return result;
    }

    /**
     * The cast holds only because SingleErrorMapper returns a SingleSource; a different mapper type here
     * fails with ClassCastException.
     */
    private static final SingleSource invokeSingleMapper(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(value, "p0");
        return (SingleSource) function.invoke(value);
    }

    /**
     * Same unchecked cast as invokeSingleMapper; it holds because CompletableErrorMapper returns a
     * CompletableSource.
     */
    private static final CompletableSource invokeCompletableMapper(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(value, "p0");
        return (CompletableSource) function.invoke(value);
    }

    /**
     * The cast relies on ObservableErrorMapper returning an ObservableSource.
     */
    private static final ObservableSource invokeObservableMapper(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(value, "p0");
        return (ObservableSource) function.invoke(value);
    }
}
