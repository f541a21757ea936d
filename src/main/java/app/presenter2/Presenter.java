/*
 * Presenter contract over StartableView views, with static helpers that route the start, stop and
 * attach steps to the DisplayController default methods.
 */
package app.presenter2;

import app.mvp2.DisplayController;

import kotlin.jvm.internal.Intrinsics;

public interface Presenter extends DisplayController<StartableView> {

    abstract class PresenterHelper {

        /**
         * Forwards to clearView; PresenterImpl.retry reaches this, while PresenterImpl.start does
         * not.
         */
        public static void onStart(Presenter presenter) {
            DisplayController.DisplayControllerDefaults.clearView(presenter);
        }

        public static void onStop(Presenter presenter) {
            // Forwards to retryIfPresent; PresenterImpl.stop is the caller.
            DisplayController.DisplayControllerDefaults.retryIfPresent(presenter);
        }

        public static void attachView(Presenter presenter, StartableView view) {
            // view goes through checkParameterIsNotNull before the helper receives it.
            Intrinsics.checkParameterIsNotNull(view, "view");
            DisplayController.DisplayControllerDefaults.showDelegated(presenter, view);
        }
    }

}
