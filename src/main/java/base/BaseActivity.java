package base;

import androidx.appcompat.app.AppCompatActivity;

import app.mvp2.DisplayController;

/**
 * Base of the licenses screens: binds the screen to its injected presenter and starts it while
 * the screen is started; stopping the screen stops the presenter.
 */
public abstract class BaseActivity extends AppCompatActivity {
	/**
	 * Set by BaseActivityMembersInjector, before onStart.
	 */
	public DisplayController presenter;

	public DisplayController getPresenter() {
		return presenter;
	}

	/**
	 * Binds this screen as the presenter's view.
	 */
	public abstract void loadLicenses();

	@Override
	protected void onStart() {
		super.onStart();
		loadLicenses();
		presenter.start();
	}

	@Override
	protected void onStop() {
		presenter.stop();
		super.onStop();
	}
}
