/*
 * Bridges an ObservableHandle into RxJava 2. toObservable and toSingle each create a source whose
 * subscription calls pause and then subscribe on the handle, passing adapters that forward values
 * and errors to the emitter. Disposing the resulting subscription calls unsubscribe on the same
 * handle.
 */
package app.rx;

import app.subscribe.ObservableHandle;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;

public abstract class RxSourceBridgeKt {
    public static final Observable toObservable(final ObservableHandle handle) {
        Intrinsics.checkNotNullParameter(handle, "<this>");
        // Observable.create is cold, so every new subscriber runs pause and subscribe again on
        // this same handle.
        Observable observable = Observable.create(it -> subscribeObserver(handle, it))
                .doOnDispose(() -> disposeObservable(handle));
        Intrinsics.checkNotNullExpressionValue(observable, "doOnDispose(...)");
        return observable;
    }

    private static final void subscribeObserver(ObservableHandle this_toObservable, ObservableEmitter it) {
        Intrinsics.checkNotNullParameter(this_toObservable, "$this_toObservable");
        Intrinsics.checkNotNullParameter(it, "it");
        this_toObservable.pause();
        this_toObservable.subscribe(new ObserverOnNextAdapter(it), new ObserverOnErrorAdapter(it));
    }

    private static final void disposeObservable(ObservableHandle this_toObservable) {
        Intrinsics.checkNotNullParameter(this_toObservable, "$this_toObservable");
        this_toObservable.unsubscribe();
    }

    public static final Single toSingle(final ObservableHandle handle) {
        Intrinsics.checkNotNullParameter(handle, "<this>");
        // doOnDispose wraps the created Single, so unsubscribe runs when the subscriber disposes
        // it.
        Single single = Single.create(it -> subscribeSingleObserver(handle, it))
                .doOnDispose(() -> disposeSingle(handle));
        Intrinsics.checkNotNullExpressionValue(single, "doOnDispose(...)");
        return single;
    }

    private static final void subscribeSingleObserver(ObservableHandle this_toSingle, SingleEmitter it) {
        Intrinsics.checkNotNullParameter(this_toSingle, "$this_toSingle");
        Intrinsics.checkNotNullParameter(it, "it");
        // Values go to SingleEmitter.onSuccess, where only the first one delivered counts.
        this_toSingle.pause();
        this_toSingle.subscribe(new SingleOnSuccessAdapter(it), new SingleOnErrorAdapter(it));
    }

    private static final void disposeSingle(ObservableHandle this_toSingle) {
        Intrinsics.checkNotNullParameter(this_toSingle, "$this_toSingle");
        this_toSingle.unsubscribe();
    }
}
