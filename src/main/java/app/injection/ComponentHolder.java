/*
 * Holds the single application-wide LicensesComponent and hands each activity an ActivityInjector
 * built from it. initialize must run first. getComponent then caches the component's
 * InjectorFactory in the activity's ComponentViewModel, so a recreated activity reuses the same
 * factory, and it builds a fresh injector bound to the activity on every call.
 */
package app.injection;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import licenses.di.ActivityInjector;
import licenses.di.DaggerLicensesComponent;
import licenses.di.InjectorFactory;
import licenses.di.LicensesComponent;

import app.di4.ActivityModule;
import app.di4.AppModule;
import app.di4.InputModule;

import licenses.LicensesInputLocator;

/**
 * Singleton component holder, contains a reference to our main application component
 * and a getComponent method to return an activity subcomponent for other activitys
 */
public enum ComponentHolder {
    INSTANCE;

    private LicensesComponent appComponent;

    /**
     * Throws IllegalArgumentException when initialize has not run: a null appComponent leaves the
     * stored factory null, so no injector is made.
     */
    public final ActivityInjector getComponent(AppCompatActivity context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        ComponentViewModel viewModel = ComponentViewModel.Companion.from(context);
        InjectorFactory factory = viewModel.getComponent();
        ActivityInjector injector = null;
        // The cache is filled only when it is empty. Once a factory is stored, later calls in the
        // same activity scope reuse it even if initialize runs again.
        if(factory == null) {
            LicensesComponent component = INSTANCE.appComponent;
            viewModel.setComponent((component != null ? component.getInjectorFactory() : null));
        }

        InjectorFactory component = viewModel.getComponent();
        if(component != null) {
            ActivityModule module = new ActivityModule(context);
            injector = component.createInjector(module);
        }

        if(injector == null) {
            String message = "Trying to create dagger components with a destroyed Application/ComponentHolder.";
            throw new IllegalArgumentException(message.toString());
        } else {
            return injector;
        }
    }

    public final void initialize(Application app, LicensesInputLocator inputLocator) {
        Intrinsics.checkParameterIsNotNull(app, "app");
        Intrinsics.checkParameterIsNotNull(inputLocator, "inputLocator");
        // Replaces any earlier component; activities that already cached a factory keep the old
        // one.
        appComponent = DaggerLicensesComponent.builder()
                .setViewModule(new AppModule(app))
                .setAppComponent(new InputModule(inputLocator))
                .build();
    }
}
