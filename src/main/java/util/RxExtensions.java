/*
 * Puts a stream's subscription on the provider's io scheduler and its results on the main
 * scheduler, so presenters can touch views in their callbacks.
 */
package util;

import app.settings.SettingsStore;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

/**
 * Stream helpers shared by the presenters.
 */
public final class RxExtensions {
    private RxExtensions() {
    }

    /**
     * True while the subscription behind the handle is still running.
     */
    public static boolean isActive(Disposable disposable) {
        return !disposable.isDisposed();
    }

    public static <T> Single<T> applySingleSchedulers(Single<T> single, SettingsStore schedulerProvider) {
        // subscribeOn chooses where the source runs, and observeOn moves only what follows it, so
        // operators chained after this call run on main.
        return single.subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.main());
    }

    public static Completable applyCompletableSchedulers(Completable completable, SettingsStore schedulerProvider) {
        // Works the same way as applySingleSchedulers, for a stream that only completes or fails.
        return completable.subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.main());
    }
}
