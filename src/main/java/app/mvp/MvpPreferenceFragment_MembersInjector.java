/*
 * Stores a presenter into the public field of a raw MvpPreferenceFragment, whose type P erases to
 * Presenter.
 */
package app.mvp;

import dagger.MembersInjector;

import presenter.Presenter;

public abstract class MvpPreferenceFragment_MembersInjector implements MembersInjector {
    public static void injectPresenter(MvpPreferenceFragment instance, Presenter presenter) {
        instance.presenter = presenter;

    }
}
