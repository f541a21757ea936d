/*
 * Process-wide singleton that builds the AppComponent when initialize is called and derives
 * ActivityComponents from it. initialize must run before buildActivityComponent, or no factory can
 * be cached and that call throws IllegalArgumentException.
 */
package app.di.component;

import com.velvivia.consumervpn.presentation.ConsumerApplication;

import app.di2.ActivityComponent;
import app.di2.AppComponent;
import app.di2.AppComponent2;
import app.di2.SubcomponentFactory;

import app.di3.ActivityModule;
import app.di3.AppModule;

public enum ComponentManager {
    INSTANCE;

    private AppComponent appComponent;

    public final AppComponent getAppComponent() {
        return this.appComponent;
    }

    public final void initialize(ConsumerApplication app) {
        INSTANCE.appComponent = AppComponent2.builder().appModule(new AppModule(app)).build();
    }

    public final ActivityComponent buildActivityComponent(final androidx.appcompat.app.AppCompatActivity context) {
        ComponentHolder obtain = ComponentHolder.Companion.obtain(context);
        // The factory is stored in the activity's holder only once, and later calls reuse it while
        // the holder lives.
        if (obtain.getComponent() == null) {
            AppComponent appComponent = INSTANCE.appComponent;
            obtain.setComponent(appComponent == null ? null : appComponent.subcomponentFactory());
        }
        SubcomponentFactory component = obtain.getComponent();
        // A new ActivityComponent is still created on every call, each wrapping a fresh
        // ActivityModule for the given activity.
        ActivityComponent create = component != null ? component.create(new ActivityModule(context)) : null;
        if (create != null) {
            return create;
        }
        throw new IllegalArgumentException("Trying to create dagger components with a destroyed Application/ComponentHolder.".toString());
    }
}
