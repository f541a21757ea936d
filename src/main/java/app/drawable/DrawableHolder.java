package app.drawable;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * An entity that has access to a {@link Drawable}
 */
public interface DrawableHolder {
    
    /**
     * @return the bounds of the drawable
     */
    Rect getBounds();
    
    /**
     * @return the held {@link Drawable}
     */
    Drawable getDrawable();
}
