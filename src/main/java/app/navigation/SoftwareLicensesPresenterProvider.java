package app.navigation;

/**
 * Navigation out of the licenses list.
 */
public interface SoftwareLicensesPresenterProvider {
	void openUrl(String url);
}
