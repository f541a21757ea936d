/*
 * Base activity that drives a presenter from the lifecycle. onResume calls the subclass's
 * ensurePresenter and then starts the presenter; onPause clears its value; onDestroy closes it
 * only when the activity is finishing. MvpActivity_MembersInjector can set the presenter in the
 * public field. Reading the field through getPresenter while it is null throws Kotlin's
 * UninitializedPropertyAccessException.
 */
package app.mvp;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import presenter.Presenter;

public abstract class MvpActivity extends AppCompatActivity implements MvpView {
    public Presenter presenter;

    public Presenter getPresenter() {
        Presenter presenter = this.presenter;
        if(presenter != null) return presenter;
        // Throws, so the null return below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        return null;
    }

    @Override
    protected void onDestroy() {
        if(this.isFinishing()) this.getPresenter().close();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        this.getPresenter().clearValue();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.ensurePresenter();
        if(this.presenter != null) {
            this.getPresenter().start();
        } else {
            // Mask 1 selects the default message, so the null message argument is discarded.
            throw new MvpActivity.ActivityPresenterNotInitializedException((String)null, 1, (DefaultConstructorMarker)null);
        }
    }

    public static final class ActivityPresenterNotInitializedException extends RuntimeException {
        public ActivityPresenterNotInitializedException(String message) {
            super(message);
            Intrinsics.checkNotNullParameter(message, "message");
        }

        // Uses the default message when bit 0 of the mask is set
        public ActivityPresenterNotInitializedException(String message, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? "Presenter needs to be initialized with bindPresenter()" : message);
        }
    }
}
