package app.savedstate;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stores a {@link SavedStateOwner} as a tag on a view
 */
public abstract class ViewTreeOwnerSetter {
    
    public static final void set(View view, SavedStateOwner owner) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setTag(ResourceIds.savedStateTagId, owner);
    }
}
