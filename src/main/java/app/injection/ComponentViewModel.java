/*
 * Keeps an activity's InjectorFactory in an AndroidX ViewModel so it outlives configuration
 * changes and is dropped when the activity finishes for good.
 */
package app.injection;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import licenses.di.InjectorFactory;

/**
 * Stores component info across screen rotations
 */
public final class ComponentViewModel extends ViewModel {
    public static final Companion Companion = new Companion(null);
    private InjectorFactory component;

    public final InjectorFactory getComponent() {
        return this.component;
    }

    public final void setComponent(InjectorFactory component) {
        this.component = component;
    }

    @Override
    protected void onCleared() {
        // Runs when the ViewModel is discarded and releases the factory reference along with it.
        this.component = null;
        super.onCleared();
    }

    public static final class Companion {
        public final ComponentViewModel from(AppCompatActivity context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            // Returns the same instance for the same activity across rotations, because it is kept
            // in that activity's ViewModelStore; a new activity gets a new, empty one.
            ViewModel viewModel = ViewModelProviders.of(context).get(ComponentViewModel.class);
            Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(co\u2026ionComponent::class.java)");
            return (ComponentViewModel)viewModel;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
