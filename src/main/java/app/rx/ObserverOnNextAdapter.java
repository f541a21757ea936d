package app.rx;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import io.reactivex.ObservableEmitter;

/**
 * Forwards each value to the receiver's onNext, which the super call registers; invoke always
 * returns Unit.INSTANCE.
 */
final class ObserverOnNextAdapter extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    ObserverOnNextAdapter(Object receiver) {
        super(1, receiver, ObservableEmitter.class, "onNext", "onNext(Ljava/lang/Object;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        emitNext(obj);
        return Unit.INSTANCE;
    }

    public final void emitNext(Object p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        ((ObservableEmitter) this.receiver).onNext(p0);
    }
}
