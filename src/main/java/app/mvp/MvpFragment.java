package app.mvp;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import jd.Intrinsics;

import presenter.Presenter;

public abstract class MvpFragment<P extends Presenter> extends Fragment implements MvpView {
    public Presenter presenter;

    @Override
    public void B1() {
        // clearValue runs before super.B1, mirroring onPause in MvpActivity.
        this.getPresenter().clearValue();
        super.B1();
    }

    @Override
    public void G1() {
        super.G1();
        // ensurePresenter runs after super.G1. If presenter is still null, the default-message
        // exception is thrown instead of start.
        this.ensurePresenter();
        if(this.presenter != null) {
            this.getPresenter().start();
        } else {
            throw new FragmentPresenterNotInitializedException((String)null, 1, (jd.DefaultConstructorMarker)null);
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
        // Without a host activity, finishing stays null and goes into Intrinsics.c. The presenter
        // closes only when the activity is finishing.
        Boolean finishing = null;
        if(activity != null) finishing = activity.isFinishing();
        Intrinsics.c(finishing);
        if(finishing) {
            this.getPresenter().close();
        }
        super.q1();
    }

    public static final class FragmentPresenterNotInitializedException extends RuntimeException {
        public FragmentPresenterNotInitializedException(String message) {
            super(message);
            Intrinsics.f(message, "message");
        }

        // Uses the default message when bit 0 of the mask is set
        public FragmentPresenterNotInitializedException(String message, int mask, jd.DefaultConstructorMarker marker) {
            // A null message is passed only with bit 0 clear.
            this((mask & 1) != 0 ? "Presenter needs to be initialized with bindPresenter()" : message);
        }
    }
}
