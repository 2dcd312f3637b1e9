/*
 * Holds shared interpolator instances, created once in the static block, and a clamped linear
 * interpolation helper.
 */
package animation;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import interpolator.EaseInInterpolator;
import interpolator.EaseInOutInterpolator;
import interpolator.EaseOutInterpolator;

public abstract class MotionUtils {
   
   public static final LinearInterpolator linearInterpolator;
   public static final EaseInOutInterpolator accelerateDecelerateInterpolator;
   public static final EaseInInterpolator accelerateInterpolator;
   public static final EaseOutInterpolator decelerateInterpolator;

   static {
      linearInterpolator = new LinearInterpolator();
      accelerateDecelerateInterpolator = new EaseInOutInterpolator();
      accelerateInterpolator = new EaseInInterpolator();
      decelerateInterpolator = new EaseOutInterpolator();
      new DecelerateInterpolator();
   }

   /**
    * Maps fraction from the window startFraction..endFraction onto start..end, clamping outside
    * it. For start 0, end 100 and window 0.2..0.6, fraction 0.4 gives 100 * (0.2 / 0.4) = 50.
    * Equal window bounds never divide, since every fraction then hits one of the two clamps.
    */
   public static float lerpClamped(float start, float end, float startFraction, float endFraction, float fraction) {
      if (fraction <= startFraction) {
         return start;
      } else {
         return fraction >= endFraction ? end : (end - start) * ((fraction - startFraction) / (endFraction - startFraction)) + start;
      }
   }
}
