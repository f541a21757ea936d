package app.rx.view;

import android.view.View;

import jd.Intrinsics;

import vc.Unit;

import wb.Observable;
import wb.Observer;

import xb.MainThreadDisposable;

final class ViewClickObservable extends Observable {
    private final View view;

    public ViewClickObservable(View view) {
        Intrinsics.g(view, "view");
        this.view = view;
    }

    @Override
    protected void M(Observer observer) {
        Intrinsics.g(observer, "observer");
        if(!k8.a_2.a(observer)) return;
        // Each call makes its own listener. setOnClickListener replaces any listener already on
        // the view, so only the most recent one gets clicks.
        final ViewClickObservable.ViewClickListener listener = new ViewClickObservable.ViewClickListener(view, observer);
        // The listener is handed to the observer before it is set on the view.
        observer.c(listener);
        view.setOnClickListener(listener);
    }

    private static final class ViewClickListener extends MainThreadDisposable implements View.OnClickListener {
        private final View view;
        private final Observer observer;

        @Override
        protected void c() {
            this.view.setOnClickListener(null);
        }

        @Override
        public void onClick(View v) {
            Intrinsics.g(v, "v");
            // Every click emits the same Unit.a value; the clicked view is not passed on.
            if(!this.g()) this.observer.e(Unit.a);
        }

        public ViewClickListener(View view, Observer observer) {
            Intrinsics.g(view, "view");
            Intrinsics.g(observer, "observer");
            this.view = view;
            this.observer = observer;
        }
    }
}
