package licenses;

final class LicensesErrorLogger implements cc.d_2 {
	/**
	 * One shared instance, used as the error callback.
	 */
	public static final LicensesErrorLogger instance = new LicensesErrorLogger();

	LicensesErrorLogger() {
		super();
	}

	public final void log(Throwable it) {
		nf.a_2.d(it, "Error getting software licenses.");
	}

	@Override
	public void accept(Object o) {
		log((Throwable) o);
	}

}
