package app.rx.view;

import android.view.View;

import jd.Intrinsics;

import wb.Observable;

abstract class ViewClicksKt {
    /**
     * Creating the observable does not touch the view's click listener.
     */
    public static final Observable clicks(View view) {
        Intrinsics.g(view, "$this$clicks");
        return new ViewClickObservable(view);
    }
}
