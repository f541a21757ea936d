package app.mvp;

import android.app.Activity;

import androidx.preference.PreferenceFragmentCompat;

import kotlin.jvm.internal.Intrinsics;

import presenter.Presenter;

/**
 * Same presenter lifecycle as MvpFragment, built on PreferenceFragmentCompat instead of Fragment.
 */
public abstract class MvpPreferenceFragment<P extends Presenter> extends PreferenceFragmentCompat implements MvpView {
    public P presenter;

    @Override
    public void onPause() {
        // clearValue runs before super.onPause is called.
        this.getPresenter().clearValue();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // ensurePresenter runs after super.onResume. A presenter still null then throws the
        // default-message exception rather than starting.
        this.ensurePresenter();
        if(this.presenter != null) {
            this.getPresenter().start();
        } else {
            throw new PreferenceFragmentPresenterNotInitializedException((String) null, 1, (kotlin.jvm.internal.DefaultConstructorMarker) null);
        }
    }

    public Presenter getPresenter() {
        Presenter presenter = this.presenter;
        if(presenter != null) return presenter;
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        return null;
    }

    @Override
    public void onDestroy() {
        Activity activity = this.getActivity();
        // With no host activity, finishing stays null and goes into Intrinsics.checkNotNull. Close runs only
        // for a finishing activity.
        Boolean finishing = null;
        if(activity != null) finishing = activity.isFinishing();
        Intrinsics.checkNotNull(finishing);
        if(finishing) {
            this.getPresenter().close();
        }
        super.onDestroy();
    }

    public static final class PreferenceFragmentPresenterNotInitializedException extends RuntimeException {
        public PreferenceFragmentPresenterNotInitializedException(String message) {
            super(message);
            Intrinsics.checkNotNullParameter(message, "message");
        }

        // Uses the default message when bit 0 of the mask is set
        public PreferenceFragmentPresenterNotInitializedException(String message, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? "Presenter needs to be initialized with bindPresenter()" : message);
        }
    }
}
