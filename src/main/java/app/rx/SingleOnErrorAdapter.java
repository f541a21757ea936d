package app.rx;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import io.reactivex.SingleEmitter;

/**
 * Keeps the emitter in its own field; invoke throws ClassCastException for a non-Throwable argument
 * before emitError runs.
 */
final class SingleOnErrorAdapter extends kotlin.jvm.internal.Lambda implements Function1 {
    final SingleEmitter emitter;

    SingleOnErrorAdapter(SingleEmitter emitter) {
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
