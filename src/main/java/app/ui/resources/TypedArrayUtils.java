/*
 * Static helpers for reading styled attributes from TypedArrays. Colors and drawables are loaded
 * through AppCompat first, and dimensions resolve theme attribute references. Text size from a
 * text appearance style is converted to pixels without the user's font scale, and two helpers
 * compare the current font scale against large and extra-large thresholds.
 */
package app.ui.resources;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Px;
import androidx.annotation.StyleRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TintTypedArray;

import com.google.android.material.R;
import com.google.android.material.resources.TextAppearance;

public abstract class TypedArrayUtils {

  public static ColorStateList getColorStateList(Context context, TypedArray a, int i) {
    // Tries AppCompatResources first when the attribute points to a resource; a zero id or a null
    // result falls through to the TypedArray's own lookup, e.g. for an inline color literal.
    if (a.hasValue(i)) {
      int resourceId = a.getResourceId(i, 0);
      if (resourceId != 0) {
        ColorStateList list = AppCompatResources.getColorStateList(context, resourceId);
        if (list != null) {
          return list;
        }
      }
    }

    return a.getColorStateList(i);
  }

  public static ColorStateList getColorStateListCompat(Context context, TintTypedArray a, int i) {
    // Same order as getColorStateList, for AppCompat's TintTypedArray wrapper.
    if (a.hasValue(i)) {
      int resourceId = a.getResourceId(i, 0);
      if (resourceId != 0) {
        ColorStateList list = AppCompatResources.getColorStateList(context, resourceId);
        if (list != null) {
          return list;
        }
      }
    }

    return a.getColorStateList(i);
  }

  private static int getComplexUnit(TypedValue value) {
    // Before API 22 TypedValue has no getComplexUnit(), so the unit is read from the low four bits
    // of data instead.
    return Build.VERSION.SDK_INT >= 22 ? value.getComplexUnit() : value.data >> 0 & 0xf;
  }

  public static int getDimensionPixelSize(Context context, TypedArray a, int i, int d) {
    TypedValue value = new TypedValue();
    // A TYPE_ATTRIBUTE value holds the referenced attribute id in data, so it is resolved against
    // the context theme; index 0 reads that single attribute, and d is returned if the theme does
    // not define it.
    if (a.getValue(i, value) && value.type == TypedValue.TYPE_ATTRIBUTE) {
      TypedArray aForTheme = context.getTheme().obtainStyledAttributes(new int[] {value.data});
      int size = aForTheme.getDimensionPixelSize(0, d);
      // Recycled before returning so the TypedArray obtained from the theme is released.
      aForTheme.recycle();
      return size;
    }

    return a.getDimensionPixelSize(i, d);
  }

  public static Drawable getDrawable(Context context, TypedArray a, int i) {
    // Same resource-id-first order as the color helpers, falling back to TypedArray.getDrawable.
    if (a.hasValue(i)) {
      int id = a.getResourceId(i, 0);
      if (id != 0) {
        Drawable drawable = AppCompatResources.getDrawable(context, id);
        if (drawable != null) {
          return drawable;
        }
      }
    }

    return a.getDrawable(i);
  }

  public static float getFontScale(@NonNull Context context) {
    return context.getResources().getConfiguration().fontScale;
  }

  /*package*/
  static int getValueOrDefault(TypedArray a, int i, int d) {
    return a.hasValue(i) ? i : d;
  }

  public static TextAppearance getTextAppearance(Context context, TypedArray a, int resId) {
    // Returns null when the attribute is missing or is not a resource reference, so callers must
    // check for null.
    if (a.hasValue(resId)) {
      int id = a.getResourceId(resId, 0);
      if (id != 0) {
        return new TextAppearance(context, id);
      }
    }

    return null;
  }

  public static int getDimensionFromStyle(
      @NonNull Context context, @StyleRes int spStyleRes, @Px int noOverrideDimension) {
    // A style of 0 means no override, so the default size is returned without reading any
    // resources.
    if (spStyleRes == 0) {
      return noOverrideDimension;
    }

    TypedArray ta = context.obtainStyledAttributes(spStyleRes, R.styleable.TextAppearance);

    // Try to find Dimension
    TypedValue typedValue = new TypedValue();
    boolean gotValue = ta.getValue(R.styleable.TextAppearance_android_textSize, typedValue);
    // Recycled right after reading; typedValue already holds the copied data, so it stays usable.
    ta.recycle();

    if (!gotValue) {
      return noOverrideDimension;
    }

    // handle sp units without the font scale
    if (getComplexUnit(typedValue) == TypedValue.COMPLEX_UNIT_SP) {
      // For sp, only density is applied, so the size ignores the user's font scale: 14sp at
      // density 2.0 gives 28px whether fontScale is 1.0 or 1.3. Other units go through
      // complexToDimensionPixelSize with the display metrics.
      return Math.round(TypedValue.complexToFloat(typedValue.data)
          * context.getResources().getDisplayMetrics().density);
    } else {
      // if unit isn't sp, use framework
      return TypedValue.complexToDimensionPixelSize(typedValue.data,
          context.getResources().getDisplayMetrics());
    }
  }

  public static boolean isLargeFontScale(@NonNull Context context) {
    // 1.3 and above counts as large and 2.0 and above as extra large, so a scale of 2.0 satisfies
    // both checks.
    return getFontScale(context) >= 1.3f;
  }

  public static boolean isExtraLargeFontScale(@NonNull Context context) {
    return getFontScale(context) >= 2f;
  }

}
