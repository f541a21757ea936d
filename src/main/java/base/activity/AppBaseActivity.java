/*
 * Concrete, final BaseActivity subclass adding nothing beyond a no-argument constructor.
 */
package base.activity;

import ui.BaseActivity;

public final class AppBaseActivity extends BaseActivity {
	public AppBaseActivity() {
		super();
	}
}
