package app.rx;

import app.subscribe.ObservableHandle;

import jd.k_2;

import wb.o_2;
import wb.p_2;
import wb.u_2;
import wb.v_2;

public abstract class RxSourceBridgeKt {
    /**
     * Each new subscriber calls pause() then subscribe on the same handle, and disposing calls
     * unsubscribe, so two subscribers share one handle and disposing either unsubscribes it.
     */
    public static final o_2 toObservable(final ObservableHandle handle) {
        k_2.f(handle, "<this>");
        o_2 observable = o_2.g(it -> subscribeObserver(handle, it))
                .l(() -> disposeObservable(handle));
        k_2.e(observable, "doOnDispose(...)");
        return observable;
    }

    private static final void subscribeObserver(ObservableHandle this_toObservable, p_2 it) {
        k_2.f(this_toObservable, "$this_toObservable");
        k_2.f(it, "it");
        this_toObservable.pause();
        this_toObservable.subscribe(new ObserverOnNextAdapter(it), new ObserverOnErrorAdapter(it));
    }

    private static final void disposeObservable(ObservableHandle this_toObservable) {
        k_2.f(this_toObservable, "$this_toObservable");
        this_toObservable.unsubscribe();
    }

    /**
     * Same pairing as toObservable: pause() and subscribe per subscriber, unsubscribe on dispose,
     * with success and error adapters.
     */
    public static final u_2 toSingle(final ObservableHandle handle) {
        k_2.f(handle, "<this>");
        u_2 single = u_2.f(it -> subscribeSingleObserver(handle, it))
                .i(() -> disposeSingle(handle));
        k_2.e(single, "doOnDispose(...)");
        return single;
    }

    private static final void subscribeSingleObserver(ObservableHandle this_toSingle, v_2 it) {
        k_2.f(this_toSingle, "$this_toSingle");
        k_2.f(it, "it");
        this_toSingle.pause();
        this_toSingle.subscribe(new SingleOnSuccessAdapter(it), new SingleOnErrorAdapter(it));
    }

    private static final void disposeSingle(ObservableHandle this_toSingle) {
        k_2.f(this_toSingle, "$this_toSingle");
        this_toSingle.unsubscribe();
    }
}
