package app.drawable;

import android.graphics.drawable.Drawable;

/**
 * Receives the events of loading a drawable
 */
public interface DrawableLoadListener extends DrawableHolder {
    
    /**
     * Report the progress of the image loading
     *
     * @param progress the progress
     * @param animate  whether to animate to the new progress
     */
    void setProgress(float progress, boolean animate);
    
    /**
     * Update the placeholder drawable
     *
     * @param drawable the replacement drawable
     */
    void setPlaceholder(Drawable drawable);
    
    /**
     * Show the new image
     *
     * @param drawable     the replacement image
     * @param alpha        the alpha to apply
     * @param allowFading  whether to fade the new image in
     */
    void setImage(Drawable drawable, float alpha, boolean allowFading);
    
    /**
     * Handle an error when loading the image
     *
     * @param t the occurred error
     */
    void onLoadError(Throwable t);
    
    /**
     * Called when the image fails to load
     *
     * @param t the occurred error
     */
    void onLoadFailed(Throwable t);
    
    /**
     * Called when the image starts loading
     */
    void onLoadStart();
}
