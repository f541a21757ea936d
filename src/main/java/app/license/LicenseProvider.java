package app.license;

import io.reactivex.Single;

/**
 * Obtains the software licenses to show.
 */
public interface LicenseProvider {
	Single invoke();
}
