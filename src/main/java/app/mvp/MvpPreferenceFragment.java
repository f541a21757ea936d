package app.mvp;

import android.app.Activity;

import androidx.preference.PreferenceFragmentCompat;

import jd.Intrinsics;

import presenter.Presenter;

/**
 * Same presenter lifecycle as MvpFragment, built on PreferenceFragmentCompat instead of Fragment.
 */
public abstract class MvpPreferenceFragment<P extends Presenter> extends PreferenceFragmentCompat implements MvpView {
    public Presenter presenter;

    @Override
    public void B1() {
        // clearValue runs before super.B1 is called.
        this.getPresenter().clearValue();
        super.B1();
    }

    @Override
    public void G1() {
        super.G1();
        // ensurePresenter runs after super.G1. A presenter still null then throws the
        // default-message exception rather than starting.
        this.ensurePresenter();
        if(this.presenter != null) {
            this.getPresenter().start();
        } else {
            throw new PreferenceFragmentPresenterNotInitializedException((String) null, 1, (jd.DefaultConstructorMarker) null);
        }
    }

    public Presenter getPresenter() {
        Presenter presenter = this.presenter;
        if(presenter != null) return presenter;
        Intrinsics.s("presenter");
        return null;
    }

    @Override
    public void q1() {
        Activity activity = this.g0();
        // With no host activity, finishing stays null and goes into Intrinsics.c. Close runs only
        // for a finishing activity.
        Boolean finishing = null;
        if(activity != null) finishing = activity.isFinishing();
        Intrinsics.c(finishing);
        if(finishing) {
            this.getPresenter().close();
        }
        super.q1();
    }

    public static final class PreferenceFragmentPresenterNotInitializedException extends RuntimeException {
        public PreferenceFragmentPresenterNotInitializedException(String message) {
            super(message);
            Intrinsics.f(message, "message");
        }

        // Uses the default message when bit 0 of the mask is set
        public PreferenceFragmentPresenterNotInitializedException(String message, int mask, jd.DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? "Presenter needs to be initialized with bindPresenter()" : message);
        }
    }
}
