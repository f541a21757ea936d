/*
 * Keeps a SubcomponentFactory inside an activity-scoped ViewModel, so it outlives configuration
 * changes, and drops the factory when the ViewModel is cleared.
 */
package app.di.component;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.di2.SubcomponentFactory;

public final class ComponentHolder extends ViewModel {
    public static final Companion Companion = new Companion();

    private SubcomponentFactory component;

    // Releases the component when the holder is cleared.
    @Override
    protected void onCleared() {
        this.component = null;
        super.onCleared();
    }

    public final SubcomponentFactory getComponent() {
        return this.component;
    }

    public final void setComponent(SubcomponentFactory subcomponentFactory) {
        this.component = subcomponentFactory;
    }

    public static final class Companion {
        private Companion() {
        }

        public final ComponentHolder obtain(final AppCompatActivity context) {
            // ViewModelProvider returns the holder already stored for this activity and creates
            // one only on the first request, so repeated calls share one holder.
            return (ComponentHolder) new ViewModelProvider(context).get(ComponentHolder.class);
        }
    }
}
