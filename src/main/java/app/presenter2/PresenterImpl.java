/*
 * Presenter that keeps a single StartableView in a field. show and setView store the view as
 * given, and start renders whatever view is stored, skipping null.
 */
package app.presenter2;

import kotlin.jvm.internal.Intrinsics;

public final class PresenterImpl implements Presenter {

    private StartableView view;

    /**
     * attachView does not write the view field itself; any storing happens inside the helper call.
     */
    public void attachView(StartableView view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        PresenterHelper.attachView(this, view);
    }

    @Override
    public StartableView current() {
        return view;
    }

    @Override
    public void show(StartableView view) {
        setView(view);
    }

    public void setView(StartableView view) {
        this.view = view;
    }

    /**
     * update goes through attachView and its null check, while show and setView store the view directly.
     */
    @Override
    public void update(StartableView view) {
        attachView(view);
    }

    @Override
    public void start() {
        // Does nothing when no view was ever stored, or when show or setView stored null.
        StartableView view = current();
        if (view != null) {
            view.render();
        }
    }

    @Override
    public void retry() {
        // retry routes to the helper's onStart, and stop routes to onStop.
        PresenterHelper.onStart(this);
    }

    @Override
    public void stop() {
        PresenterHelper.onStop(this);
    }

}
