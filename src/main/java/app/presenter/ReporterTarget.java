package app.presenter;

import app.mvp.MvpFragment;

import navigation.FeatureNavigator;

/**
 * A presenter-driven fragment that also gets the screen's navigator
 * (PresenterMembersInjector.injectReporter writes the field).
 */
public abstract class ReporterTarget extends MvpFragment<LicensesContract> {
    public FeatureNavigator featureNavigator;
}
