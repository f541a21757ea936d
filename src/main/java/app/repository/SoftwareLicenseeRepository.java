package app.repository;

import io.reactivex.Maybe;

/**
 * Holds the list of software licenses.
 */
public interface SoftwareLicenseeRepository {
	Maybe getSoftwareLicenses();
}
