package licenses;

import app.navigation.SoftwareLicensesPresenterProvider;

import com.vallazo.licenses.presentation.feature.licenseList.SoftwareLicensesActivity;

import dagger.MembersInjector;

public abstract class SoftwareLicensesActivityMembersInjector implements MembersInjector<SoftwareLicensesActivity> {
	/**
	 * Writes the field directly, so featureNavigator must stay publicly accessible on
	 * SoftwareLicensesActivity.
	 */
	public static void injectFeatureNavigator(SoftwareLicensesActivity activity, SoftwareLicensesPresenterProvider featureNavigator) {
		activity.featureNavigator = featureNavigator;
	}
}
