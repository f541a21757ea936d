/*
 * Ties a registry to a saved-state owner's lifecycle. performAttach hooks it up while the owner is
 * still INITIALIZED, performRestore loads earlier saved state before the owner starts, and
 * performSave writes the registry out. Instances come from create or Factory.create, which reject
 * a null owner. performRestore attaches on demand, so calling it first works as long as the owner
 * is still INITIALIZED.
 */
package app.savedstate;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import intrinsics.DefaultConstructorMarker;
import intrinsics.Intrinsics;

public final class StateRestorer {
    
    private final SavedStateOwner owner;
    
    private final SavedStateRegistry registry = new SavedStateRegistry();
    
    /**
     * True after performAttach has run; performRestore reads it to avoid attaching again.
     */
    private boolean restored;
    
    private StateRestorer(SavedStateOwner owner) {
        super();
        this.owner = owner;
    }
    
    public StateRestorer(SavedStateOwner owner, DefaultConstructorMarker marker) {
        this(owner);
    }
    
    public final SavedStateRegistry getRegistry() {
        return registry;
    }
    
    /**
     * Attaches the registry to the owner's lifecycle; only allowed while the lifecycle is INITIALIZED
     */
    public final void performAttach() {
        Lifecycle lifecycle = owner.getLifecycle();
        // Any later state, even CREATED, throws, so attaching must happen before the owner's
        // lifecycle moves on.
        if (lifecycle.getCurrentState() != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage".toString());
        }
        lifecycle.addObserver(new Recreator(owner));
        registry.attach(lifecycle);
        restored = true;
    }
    
    /**
     * Call to restore the state that has been previously
     * saved in {@link #performSave(Bundle)}
     *
     * @see #performSave(Bundle)
     */
    public final void performRestore(Bundle bundle) {
        if (!restored) {
            performAttach();
        }
        Lifecycle lifecycle = owner.getLifecycle();
        // Once the owner reaches STARTED or RESUMED this throws, so state must be restored during
        // creation.
        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            throw new IllegalStateException(("performRestore cannot be called when owner is " + lifecycle.getCurrentState()).toString());
        }
        registry.restore(bundle);
    }
    
    /**
     * Saves the registry's state into the given bundle
     *
     * @see #performRestore(Bundle)
     */
    public final void performSave(Bundle outBundle) {
        Intrinsics.checkNotNullParameter(outBundle, "outBundle");
        registry.save(outBundle);
    }
    
    public static final class Factory {
        
        public Factory(DefaultConstructorMarker marker) {
            this();
        }
        
        public final StateRestorer create(SavedStateOwner owner) {
            Intrinsics.checkNotNullParameter(owner, "owner");
            return new StateRestorer(owner, null);
        }
        
        private Factory() {
            super();
        }
    }
    
    public static final Factory Factory = new Factory(null);
    
    /**
     * Static shortcut that delegates to the shared Factory instance.
     */
    public static final StateRestorer create(SavedStateOwner owner) {
        return Factory.create(owner);
    }
}
