package app.savedstate;

import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistry;

/**
 * A {@link LifecycleOwner} that holds a {@link SavedStateRegistry} instance
 */
public interface SavedStateOwner extends LifecycleOwner {
    
    SavedStateRegistry getSavedStateRegistry();
}
