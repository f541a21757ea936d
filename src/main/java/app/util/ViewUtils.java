/*
 * Reports whether a view's visibility is VISIBLE; INVISIBLE and GONE both count as not visible.
 */
package app.util;

import android.view.View;

public final class ViewUtils {
    private ViewUtils() {
    }

    public static boolean isVisible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }
}
