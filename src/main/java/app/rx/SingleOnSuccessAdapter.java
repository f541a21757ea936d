package app.rx;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import io.reactivex.SingleEmitter;

/**
 * Forwards the value to the receiver's onSuccess, which the super call registers; invoke always
 * returns Unit.INSTANCE.
 */
final class SingleOnSuccessAdapter extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    SingleOnSuccessAdapter(Object receiver) {
        super(1, receiver, SingleEmitter.class, "onSuccess", "onSuccess(Ljava/lang/Object;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        emitSuccess(obj);
        return Unit.INSTANCE;
    }

    public final void emitSuccess(Object p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        ((SingleEmitter) this.receiver).onSuccess(p0);
    }
}
