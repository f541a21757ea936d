/*
 * Static entry point that forwards to ViewClicksKt.clicks for an Observable of a view's clicks.
 */
package app.rx.view;

import android.view.View;

import io.reactivex.Observable;

public abstract class RxView {
    public static final Observable clicks(View view) {
        return ViewClicksKt.clicks(view);
    }
}
