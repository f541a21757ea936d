/*
 * Logs failed license loads through Timber; the shared instance is the error consumer in
 * SoftwareLicensesPresenterImpl.start.
 */
package licenses;

final class LicensesErrorLogger implements io.reactivex.functions.Consumer {
	public static final LicensesErrorLogger instance = new LicensesErrorLogger();

	LicensesErrorLogger() {
		super();
	}

	public final void log(Throwable it) {
		timber.log.Timber.e(it, "Error getting software licenses.");
	}

	@Override
	public void accept(Object o) {
		log((Throwable) o);
	}

}
