/*
 * Turns clicks on one view into an RxJava Observable. subscribeActual checks the main thread and
 * builds a ViewClickListener that serves as both the observer's Disposable and the view's
 * OnClickListener, then installs it. Each click then emits to that observer until disposal, which
 * removes the listener from the view.
 */
package app.rx.view;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.android.MainThreadDisposable;

final class ViewClickObservable extends Observable {
    private final View view;

    public ViewClickObservable(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.view = view;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        Intrinsics.checkParameterIsNotNull(observer, "observer");
        if(!com.jakewharton.rxbinding3.internal.Preconditions.checkMainThread(observer)) return;
        final ViewClickObservable.ViewClickListener listener = new ViewClickObservable.ViewClickListener(view, observer);
        // onSubscribe comes before setOnClickListener so the observer holds its Disposable before
        // any click can arrive.
        observer.onSubscribe(listener);
        // This replaces any click listener already on the view, including one set by an earlier
        // subscription.
        view.setOnClickListener(listener);
    }

    private static final class ViewClickListener extends MainThreadDisposable implements View.OnClickListener {
        private final View view;
        private final Observer observer;

        @Override
        protected void onDispose() {
            this.view.setOnClickListener(null);
        }

        @Override
        public void onClick(View v) {
            Intrinsics.checkParameterIsNotNull(v, "v");
            // Every click emits the same Unit.INSTANCE value; the clicked view is not passed on.
            if(!this.isDisposed()) this.observer.onNext(Unit.INSTANCE);
        }

        public ViewClickListener(View view, Observer observer) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            Intrinsics.checkParameterIsNotNull(observer, "observer");
            this.view = view;
            this.observer = observer;
        }
    }
}
