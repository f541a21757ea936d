/*
 * Wraps a Context in a ContextThemeWrapper that carries the materialThemeOverlay style, resolved
 * from the view's attributes, default style attribute and default style resource, and then applies
 * any theme set in the attributes on top. The two helpers each obtain a TypedArray, read resource
 * ids with 0 as the default, and recycle the array before returning.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

public abstract class ThemeOverlayUtils {
    /**
     * The order matters: index 0 is android:theme and index 1 is the library's theme attribute.
     */
    private static final int[] themeAttrs = {android.R.attr.theme, R.attr.theme};
    private static final int[] styleAttrs = {R.attr.materialThemeOverlay};

    public static Context wrapWithTheme(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        boolean alreadyWrapped;
        int styleResId = getStyleResId(context, attributeSet, defStyleAttr, defStyleRes);
        if ((context instanceof ContextThemeWrapper) && ((ContextThemeWrapper) context).getThemeResId() == styleResId) {
            alreadyWrapped = true;
        } else {
            alreadyWrapped = false;
        }
        // Nothing to do without an overlay or when the context already carries it
        if (styleResId == 0 || alreadyWrapped) {
            return context;
        }
        ContextThemeWrapper themedContext = new ContextThemeWrapper(context, styleResId);
        int themeResId = getThemeResId(context, attributeSet);
        if (themeResId != 0) {
            // Force is true, so the view's own theme overrides values that the overlay set.
            themedContext.getTheme().applyStyle(themeResId, true);
        }
        return themedContext;
    }

    // Uses the second attribute when android:theme is not set
    private static int getThemeResId(Context context, AttributeSet attributeSet) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, themeAttrs);
        int resourceId = obtainStyledAttributes.getResourceId(0, 0);
        int resourceId2 = obtainStyledAttributes.getResourceId(1, 0);
        obtainStyledAttributes.recycle();
        // Example: if android:theme is unset (0) and the second attribute is set, the second id is
        // used; if both are unset, the result is 0.
        return resourceId == 0 ? resourceId2 : resourceId;
    }

    private static int getStyleResId(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, styleAttrs, defStyleAttr, defStyleRes);
        int resourceId = obtainStyledAttributes.getResourceId(0, 0);
        obtainStyledAttributes.recycle();
        return resourceId;
    }
}
