/*
 * Shares interpolator instances and linear interpolation helpers; lerpInRange and lerpInt reuse
 * lerp's start-plus-fraction-of-span formula.
 */
package app.animation;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public abstract class Interpolators {
   public static final TimeInterpolator LINEAR = new LinearInterpolator();
   public static final TimeInterpolator FAST_OUT_SLOW_IN = new FastOutSlowInInterpolator();
   public static final TimeInterpolator FAST_OUT_LINEAR_IN = new FastOutLinearInInterpolator();
   public static final TimeInterpolator LINEAR_OUT_SLOW_IN = new LinearOutSlowInInterpolator();
   public static final TimeInterpolator DECELERATE = new DecelerateInterpolator();

   public static float lerp(float startValue, float endValue, float fraction) {
      return startValue + fraction * (endValue - startValue);
   }

   // Maps fraction from [startFraction, endFraction] onto the value range, clamped at both ends.
   public static float lerpInRange(float startValue, float endValue, float startFraction, float endFraction, float fraction) {
      // Returning startValue for any fraction at or below startFraction also means equal start and
      // end fractions never reach the division. Example: values 0 to 100 over 0.2 to 0.6 at
      // fraction 0.4 gives (0.4 - 0.2) / 0.4 = 0.5, so 50.
      if(fraction <= startFraction) {
         return startValue;
      } else {
         return fraction >= endFraction ? endValue : lerp(startValue, endValue, (fraction - startFraction) / (endFraction - startFraction));
      }
   }

   public static int lerpInt(int startValue, int endValue, float fraction) {
      // Only the offset is rounded, so 0 to 10 at 0.25 gives 0 + round(2.5) = 3.
      return startValue + Math.round(fraction * (endValue - startValue));
   }
}
