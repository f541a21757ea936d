package app.presenter2;

import app.mvp2.DisplayController;

import jd.k_2;

public interface Presenter extends DisplayController<StartableView> {

    /**
     * Static entry points forwarding lifecycle and attach calls to
     * DisplayController.DisplayControllerHelper.
     */
    abstract class PresenterHelper {

        public static void onStart(Presenter presenter) {
            DisplayController.DisplayControllerHelper.onStart(presenter);
        }

        public static void onStop(Presenter presenter) {
            DisplayController.DisplayControllerHelper.onStop(presenter);
        }

        public static void attachView(Presenter presenter, StartableView view) {
            // view goes through k_2.g before the helper receives it.
            k_2.g(view, "view");
            DisplayController.DisplayControllerHelper.attachView(presenter, view);
        }
    }

}
