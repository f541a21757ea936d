/*
 * Function1 used as updateConnection's doOnSubscribe handler. It ignores the Disposable and runs
 * the stored start callback, which is a no-op when it comes from updateConnectionDefaults with
 * mask 3.
 */
package app.settings;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import io.reactivex.disposables.Disposable;

final class SubscribeStartNotifier extends Lambda implements Function1 {
    final Function0 onStart;

    SubscribeStartNotifier(Function0 callback0) {
        super(1);
        this.onStart = callback0;
    }

    public final void runOnStart(Disposable disposable) {
        this.onStart.invoke();
    }

    @Override
    public Object invoke(Object p1) {
        runOnStart((Disposable) p1);
        return Unit.INSTANCE;
    }
}
