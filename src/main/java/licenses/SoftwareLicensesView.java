/*
 * Receives the presenter's three outcomes: the loaded list, an https link to open, or a link
 * rejected as invalid.
 */
package licenses;

import java.util.List;

import model.SoftwareLicense;

/**
 * Software licenses display view interface.
 */
public interface SoftwareLicensesView {
	void openLicenseLink(String link);

	void showInvalidLicenseLink(String string);

	void showLicenses(List<SoftwareLicense> licenses);
}
