/*
 * Declares the hook that each Mvp base class calls in onResume before starting.
 */
package app.mvp;

public interface MvpView {
    void ensurePresenter();
}
