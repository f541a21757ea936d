/*
 * Stores the presenter in a BaseActivity, which must happen before its onStart starts it.
 */
package base;

import app.mvp2.DisplayController;

import dagger.MembersInjector;

public abstract class BaseActivityMembersInjector implements MembersInjector<BaseActivity> {
	public static void inject(BaseActivity instance, DisplayController presenter) {
		instance.presenter = presenter;
	}
}
