/*
 * Assigns a presenter straight into an MvpActivity's public field, the field that getPresenter
 * reads.
 */
package app.mvp;

import dagger.MembersInjector;

import presenter.Presenter;

public abstract class MvpActivity_MembersInjector implements MembersInjector {
    public static void injectPresenter(MvpActivity instance, Presenter presenter) {
        instance.presenter = presenter;

    }
}
