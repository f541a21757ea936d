/*
 * Checks that the receiver view is non-null and wraps it in a new ViewClickObservable on every
 * call.
 */
package app.rx.view;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;

abstract class ViewClicksKt {
    public static final Observable clicks(View view) {
        Intrinsics.checkParameterIsNotNull(view, "$this$clicks");
        return new ViewClickObservable(view);
    }
}
