package app.mvp;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import presenter.Presenter;

public abstract class MvpFragment<P extends Presenter> extends Fragment implements MvpView {
    public Presenter presenter;

    @Override
    public void onPause() {
        // clearValue runs before super.onPause, mirroring onPause in MvpActivity.
        this.getPresenter().clearValue();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // ensurePresenter runs after super.onResume. If presenter is still null, the default-message
        // exception is thrown instead of start.
        this.ensurePresenter();
        if(this.presenter != null) {
            this.getPresenter().start();
        } else {
            throw new FragmentPresenterNotInitializedException((String)null, 1, (kotlin.jvm.internal.DefaultConstructorMarker)null);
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
        // Without a host activity, finishing stays null and goes into Intrinsics.checkNotNull. The presenter
        // closes only when the activity is finishing.
        Boolean finishing = null;
        if(activity != null) finishing = activity.isFinishing();
        Intrinsics.checkNotNull(finishing);
        if(finishing) {
            this.getPresenter().close();
        }
        super.onDestroy();
    }

    public static final class FragmentPresenterNotInitializedException extends RuntimeException {
        public FragmentPresenterNotInitializedException(String message) {
            super(message);
            Intrinsics.checkNotNullParameter(message, "message");
        }

        // Uses the default message when bit 0 of the mask is set
        public FragmentPresenterNotInitializedException(String message, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
            // A null message is passed only with bit 0 clear.
            this((mask & 1) != 0 ? "Presenter needs to be initialized with bindPresenter()" : message);
        }
    }
}
