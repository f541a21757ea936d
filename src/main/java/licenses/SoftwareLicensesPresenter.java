/*
 * Declares the license-list presenter as a DisplayController with a click callback, plus a nested
 * helper whose static methods forward a presenter to DisplayControllerDefaults.
 */
package licenses;

import app.mvp2.DisplayController;

import kotlin.jvm.internal.Intrinsics;

import model.SoftwareLicense;

/**
 * Software licenses display presenter interface.
 */
public interface SoftwareLicensesPresenter extends DisplayController {
	/**
	 * In SoftwareLicensesPresenterImpl the link opens only when it uses https; otherwise the view
	 * is told it is invalid.
	 */
	void onLicenseClicked(SoftwareLicense softwareLicense);

	public abstract class SoftwareLicensesPresenterHelper {
		/**
		 * The view goes through checkParameterIsNotNull before it is passed on.
		 */
		public static void attachView(SoftwareLicensesPresenter receiver, SoftwareLicensesView view) {
			Intrinsics.checkParameterIsNotNull(view, "view");
			DisplayControllerDefaults.showDelegated(receiver, view);
		}

		public static void retryIfViewAttached(final SoftwareLicensesPresenter receiver) {
			DisplayControllerDefaults.retryIfPresent(receiver);
		}

		public static void detachView(final SoftwareLicensesPresenter receiver) {
			DisplayControllerDefaults.clearView(receiver);
		}
	}
}
