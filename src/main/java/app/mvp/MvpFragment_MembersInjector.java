/*
 * Writes a presenter into an MvpFragment's public presenter field, which its lifecycle callbacks
 * read.
 */
package app.mvp;

import dagger.MembersInjector;

import presenter.Presenter;

public abstract class MvpFragment_MembersInjector implements MembersInjector {
    public static void injectPresenter(MvpFragment instance, Presenter presenter) {
        instance.presenter = presenter;

    }
}
