package app.rx;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import io.reactivex.ObservableEmitter;

/**
 * Keeps the emitter in its own field rather than as a superclass receiver; invoke throws
 * ClassCastException for a non-Throwable argument.
 */
final class ObserverOnErrorAdapter extends kotlin.jvm.internal.Lambda implements Function1 {
    final ObservableEmitter emitter;

    ObserverOnErrorAdapter(ObservableEmitter emitter) {
        super(1);
        this.emitter = emitter;
    }

    @Override
    public Object invoke(Object obj) {
        emitError((Throwable) obj);
        return Unit.INSTANCE;
    }

    public final void emitError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        emitter.onError(throwable);
    }
}
