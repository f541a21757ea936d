package licenses;

import io.reactivex.Maybe;

/**
 * Source of the software licenses the licenses screen lists; the application hands one to
 * LicensesInitializer at start.
 */
public interface LicensesInputLocator {
	Maybe getItems();
}
