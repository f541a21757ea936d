/*
 * Builds the license screens' object graph and hands out injectors that fill two activity types.
 * The Builder requires an InputModule and always creates its own LicenseModule and
 * RepositoryModule, since it has no setters for them. The component then gives out an
 * InjectorFactory, and createInjector binds an ActivityModule to a new ActivityInjector. The
 * component stores only the three modules and no built objects. Each presenter request walks the
 * full chain again: inputs from InputModule, then the repository, then the LicenseProvider, then
 * the presenter.
 */
package licenses.di;

import com.vallazo.licenses.presentation.feature.customWebview.CustomWebViewActivity;
import com.vallazo.licenses.presentation.feature.licenseList.SoftwareLicensesActivity;

import app.di.runtime.Preconditions;

import app.di4.ActivityHelperProvider_ProvideActivityHelperFactory;
import app.di4.ActivityModule;
import app.di4.AppModule;
import app.di4.InputModule;
import app.di4.InputsProvider_ProvideInputsFactory;
import app.di4.LicenseCacheProvider_ProvideLicenseCacheFactory;
import app.di4.LicenseDisplayProvider_ProvideLicenseDisplayFactory;
import app.di4.LicenseModule;
import app.di4.LicenseProvider_ProvideObtainLicensesFactory;
import app.di4.RepositoryModule;
import app.di4.RepositoryProvider_ProvideSoftwareLicenseRepositoryFactory;
import app.di4.SoftwareModule;

import base.BaseActivityMembersInjector;

import app.license.LicenseProvider;

import licenses.SoftwareLicensesActivityMembersInjector;
import licenses.SoftwareLicensesPresenter;

import app.repository.SoftwareLicenseeRepository;

public final class DaggerLicensesComponent implements LicensesComponent {
  private final InputModule appComponent;

  private final RepositoryModule navigationModule;

  private final LicenseModule presenterModule;

  private DaggerLicensesComponent(
      LicenseModule presenterModuleParam,
      RepositoryModule navigationModuleParam,
      InputModule appComponentParam) {
    this.appComponent = appComponentParam;
    this.navigationModule = navigationModuleParam;
    this.presenterModule = presenterModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InjectorFactory getInjectorFactory() {
    return new ActivitySubcomponentImpl();
  }

  /**
   * Builds a LicenseProvider from presenterModule and a repository obtained fresh on each call.
   */
  private LicenseProvider getPresenterDependency() {
    return LicenseProvider_ProvideObtainLicensesFactory.provideObtainLicenses(
        presenterModule, getNavigationDependency());
  }

  private SoftwareLicenseeRepository getNavigationDependency() {
    // The repository takes inputs derived from the InputModule given to the Builder, so that
    // module must hold whatever the inputs provider reads.
    return RepositoryProvider_ProvideSoftwareLicenseRepositoryFactory
        .provideSoftwareLicenseRepository(
            navigationModule, InputsProvider_ProvideInputsFactory.provideInputs(appComponent));
  }

  /**
   * getInjectorFactory creates a new instance on every call, so each factory owns a separate
   * SoftwareModule that is shared by all the injectors it creates.
   */
  private final class ActivitySubcomponentImpl implements InjectorFactory {
    private final SoftwareModule softwareModule = new SoftwareModule();

    @Override
    public ActivityInjector createInjector(ActivityModule activityModuleParam) {
      // The module is checked before it is captured, so a bad argument fails here rather than
      // later during injection.
      Preconditions.checkNotNull(activityModuleParam);
      return new ActivityInjectorImpl(activityModuleParam);
    }

    private SoftwareLicensesPresenter getSoftwareLicensesPresenter() {
      // Combines this factory's SoftwareModule with a freshly built LicenseProvider chain, so
      // every injected activity gets its own presenter.
      return LicenseDisplayProvider_ProvideLicenseDisplayFactory.provideLicenseDisplay(
          softwareModule, getPresenterDependency());
    }

    /**
     * Holds the ActivityModule passed to createInjector and uses it only for the navigator of the
     * license list screen.
     */
    private final class ActivityInjectorImpl implements ActivityInjector {
      private final ActivityModule mainActivityModule;

      private ActivityInjectorImpl(ActivityModule mainActivityModuleParam) {
        this.mainActivityModule = mainActivityModuleParam;
      }

      @Override
      public void injectSoftwareLicenses(SoftwareLicensesActivity activity) {
        injectSoftwareLicensesActivity(activity);
      }

      @Override
      public void injectCustomWebView(CustomWebViewActivity activity) {
        injectCustomWebViewActivity(activity);
      }

      private SoftwareLicensesActivity injectSoftwareLicensesActivity(
          SoftwareLicensesActivity instance) {
        // Base members are filled first with the presenter, then the screen-specific navigator.
        BaseActivityMembersInjector.inject(
            instance, getSoftwareLicensesPresenter());
        SoftwareLicensesActivityMembersInjector.injectFeatureNavigator(
            instance,
            ActivityHelperProvider_ProvideActivityHelperFactory.provideActivityHelper(
                mainActivityModule));
        return instance;
      }

      private CustomWebViewActivity injectCustomWebViewActivity(CustomWebViewActivity instance) {
        // The web view screen gets, through the same base injector, the license cache from
        // SoftwareModule rather than a presenter, and it takes nothing from the ActivityModule.
        BaseActivityMembersInjector.inject(
            instance, LicenseCacheProvider_ProvideLicenseCacheFactory.provideLicenseCache(softwareModule));
        return instance;
      }
    }
  }

  public static final class Builder {
    private InputModule appComponent;

    private RepositoryModule navigationModule;

    private LicenseModule presenterModule;

    private Builder() {}

    public Builder setViewModule(AppModule viewModule) {
      Preconditions.checkNotNull(viewModule);
      return this;
    }

    public Builder setAppComponent(InputModule appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public LicensesComponent build() {
      // These two fields are only ever set here, so build always uses default modules for them.
      if (presenterModule == null) {
        this.presenterModule = new LicenseModule();
      }
      if (navigationModule == null) {
        this.navigationModule = new RepositoryModule();
      }
      // setAppComponent must be called before build; without it this requirement check fails and
      // no component is created.
      Preconditions.checkBuilderRequirement(appComponent, InputModule.class);
      return new DaggerLicensesComponent(presenterModule, navigationModule, appComponent);
    }
  }
}
