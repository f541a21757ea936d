/*
 * Text view that takes its line height from the text appearance style when the theme flag
 * textAppearanceLineHeightEnabled allows it, with true as the default. At construction the context
 * is wrapped with a theme overlay, then the view's own attributes and default style are checked
 * for a line height. Only if they have none is the textAppearance style read and its line height
 * applied. A later setTextAppearance call applies the new appearance's line height directly.
 */
package ui.text;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.R;

import app.theme.ThemeOverlayUtils;

import com.google.android.material.resources.MaterialAttributes;
import app.ui.resources.TypedArrayUtils;

public class LineHeightTextView extends AppCompatTextView {
    @SuppressWarnings("UnusedDeclaration")
    public LineHeightTextView(Context context, AttributeSet attrs) {
        // Uses the platform textViewStyle as the default style attribute, as a plain TextView
        // does.
        this(context, attrs, android.R.attr.textViewStyle);
    }


    private void applyLineHeight(Resources.Theme currentTheme, int styleResId) {
        final TypedArray styledAttrs = currentTheme.obtainStyledAttributes(styleResId, R.styleable.MaterialTextAppearance);
        // android:lineHeight is tried before the app namespace lineHeight; the first one present
        // wins.
        int lineHeight = resolveDimension(getContext(), styledAttrs, R.styleable.MaterialTextAppearance_android_lineHeight,
                R.styleable.MaterialTextAppearance_lineHeight);
        styledAttrs.recycle();

        // A negative result means neither attribute is set, so the current line height is kept.
        if (lineHeight >= 0) {
            setLineHeight(lineHeight);
        }
    }

    private static boolean isLineHeightEnabled(Context context) {
        return MaterialAttributes.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true);
    }

    private static int getStyleResourceId(Resources.Theme currentTheme,
                                          AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        final TypedArray textAttrs = currentTheme.obtainStyledAttributes(
                attrs, R.styleable.MaterialTextView, defStyleAttr, defStyleRes);
        // -1 means the view names no textAppearance.
        final int styleId = textAttrs.getResourceId(R.styleable.MaterialTextView_android_textAppearance, -1);
        textAttrs.recycle();
        return styleId;
    }

    private void applyStyleAttributes(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        final Context context = getContext();

        if (!isLineHeightEnabled(context)) {
            return;
        }

        final Resources.Theme currentTheme = context.getTheme();

        // A line height set on the view or its default style takes precedence, so the appearance's
        // value is read only when the view has none.
        if (!hasLineHeightAttributes(context, currentTheme, attrs, defStyleAttr, defStyleRes)) {
            final int styleResId = getStyleResourceId(currentTheme, attrs, defStyleAttr, defStyleRes);
            if (styleResId != -1) {
                applyLineHeight(currentTheme, styleResId);
            }
        }
    }

    private static int resolveDimension(Context context, TypedArray array, int... indices) {
        int result = -1;
        // Stops at the first index giving a non-negative size. For example, if android:lineHeight
        // is absent it yields -1 and the next index is tried.
        for (int i = 0; i < indices.length && result < 0; i++) {
            result = TypedArrayUtils.getDimensionPixelSize(context, array, indices[i], -1);
        }
        return result;
    }

    private static boolean hasLineHeightAttributes(Context context, Resources.Theme currentTheme,
                                                   AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = currentTheme.obtainStyledAttributes(attrs, R.styleable.MaterialTextView,
                defStyleAttr, defStyleRes);
        final int dimensionPixelSize = resolveDimension(context, a, R.styleable.MaterialTextView_android_lineHeight,
                R.styleable.MaterialTextView_lineHeight);
        a.recycle();
        return dimensionPixelSize != -1;
    }

    @Override
    public void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        // Unlike the constructor, this path does not check the view's own attributes, so an
        // explicitly set appearance's line height always applies when the flag is on.
        if (isLineHeightEnabled(context)) {
            final Resources.Theme currentTheme = context.getTheme();
            applyLineHeight(currentTheme, resId);
        }
    }

    public LineHeightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The wrapped context goes to super, so getContext() in applyStyleAttributes reads the
        // overlay theme.
        super(ThemeOverlayUtils.wrapWithTheme(context, attrs, defStyleAttr, 0), attrs, defStyleAttr);
        applyStyleAttributes(attrs, defStyleAttr, 0);
    }
}
