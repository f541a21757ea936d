/*
 * Tints surface-colored backgrounds according to elevation, using values taken from the Material
 * theme. In overlay, a color is left unchanged unless the provider is enabled and the color, with
 * its alpha forced opaque, equals surfaceColor. Otherwise compositeOverlay layers overlayColor
 * over the opaque color at an alpha from calculateOverlayAlpha. It adds a faint tint when one is
 * set, then puts back the input color's alpha.
 */
package app.ui.elevation;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

public class ElevationOverlayProvider {
    private final boolean enabled;

    private final int overlayColor;

    private final int tintColor;

    private final int surfaceColor;

    private final float density;

    // Alpha applied to the tint layer (2% of full opacity)
    private static final int TINT_ALPHA = (int) Math.round(255 * 0.02);

    public ElevationOverlayProvider(Context context) {
        // Missing theme attributes fall back to false and 0, and a tint of 0 later skips the tint
        // layer.
        this(
            MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false),
            MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0),
            MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0),
            MaterialColors.getColor(context, R.attr.colorSurface, 0),
            context.getResources().getDisplayMetrics().density
        );
    }
    private boolean isSurfaceColor(int color) {
        // Only surfaceColor is compared as resolved, so a translucent surfaceColor never matches.
        return ColorUtils.setAlphaComponent(color, 255) == surfaceColor;
    }

    // Overlay alpha grows logarithmically with the elevation in dp, capped at 1
    public float calculateOverlayAlpha(float elevation) {
        boolean b = this.density <= 0;
        // A non-positive density or elevation gives alpha 0, which also skips the tint layer.
        if (b || elevation <= 0) return 0f;
        // Example: elevation 8 at density 2 is 4 dp. log1p(4) is about 1.609; times 4.5 plus 2
        // gives 9.24, so the alpha is about 0.092.
        float f = ((float) Math.log1p(elevation / this.density) * 4.5f + 2.0f) / 100.0f;
        return Math.min(f, 1.0f);
    }

    public int compositeOverlay(int color, float elevation) {
        float elevationOverlayAlpha = calculateOverlayAlpha(elevation);
        int alpha = Color.alpha(color);
        int alphaSurface = ColorUtils.setAlphaComponent(color, 255);
        int compositeBase = MaterialColors.layer(alphaSurface, this.overlayColor, elevationOverlayAlpha);

        if (elevationOverlayAlpha > 0 && this.tintColor != Color.TRANSPARENT) {
            // TINT_ALPHA is round(5.1), so the tint is drawn at alpha 5 of 255.
            compositeBase = MaterialColors.layer(compositeBase, ColorUtils.setAlphaComponent(this.tintColor, TINT_ALPHA));
        }

        // The layering above works on an opaque base, so the caller's original alpha is restored
        // only here.
        return ColorUtils.setAlphaComponent(compositeBase, alpha);
    }

    public int overlay(int color, float elevation) {
        if (this.enabled && isSurfaceColor(color)) {
            return compositeOverlay(color, elevation);
        } else {
            return color;
        }
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public ElevationOverlayProvider(boolean enabled, int overlayColor, int tintColor, int surfaceColor, float density) {
        this.enabled = enabled;
        this.overlayColor = overlayColor;
        this.tintColor = tintColor;
        this.surfaceColor = surfaceColor;
        this.density = density;
    }
}
