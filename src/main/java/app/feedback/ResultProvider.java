/*
 * Supplies a LicenseListSource through a single getter.
 */
package app.feedback;

import tasks.LicenseListSource;

public interface ResultProvider {
    LicenseListSource getResult();
}
