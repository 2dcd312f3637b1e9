/*
 * Builds a per-property table of animation timing and value data from an animator resource or a
 * list of animators. Both factories end in createFromAnimators, which requires every animator to
 * be an ObjectAnimator. For each one it stores, under its property name, the value holders in
 * propertyValues and a MotionTiming in timings. Platform easing interpolators, and a missing one,
 * are swapped for the eased instances held in MotionUtils. Equality and hashing look only at
 * timings.
 */
package animation;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.Log;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;

import androidx.collection.SimpleArrayMap;

/**
 * Motion spec used to store a collection of "timing" information and property values for animation usage.
 */
public final class MotionSpec {

  /**
   * Maps each property name to its MotionTiming; a later animator with the same property name
   * replaces the earlier entry.
   */
  public final SimpleArrayMap timings = new SimpleArrayMap();

  public final SimpleArrayMap propertyValues = new SimpleArrayMap();

  /**
   * Returns null, after logging a warning, when the resource cannot be loaded or parsed. A set
   * contributes only its direct children, so a nested set reaches createFromAnimators as a
   * non-ObjectAnimator, throws there, and also ends in null here.
   */
  public static MotionSpec createFromResource(Context context, int id) {
    try {
      Animator animator = AnimatorInflater.loadAnimator(context, id);
      if (animator instanceof AnimatorSet) {
        ArrayList<Animator> animatorList = ((AnimatorSet) animator).getChildAnimations();
        return createFromAnimators(animatorList);
      } else if (animator != null) {
        ArrayList animatorList = new ArrayList<>();
        animatorList.add(animator);
        return createFromAnimators(animatorList);
      } else {
        return null;
      }
    } catch (Exception e) {
      Log.w("MotionSpec", "Can't load animation resource ID #0x" + Integer.toHexString(id), e);
      return null;
    }
  }

  public static MotionSpec createFromAnimators(ArrayList animators) {
    MotionSpec motionSpec = new MotionSpec();
    // An empty list yields a spec with both maps empty.
    int animatorSize = animators.size();
    for (int i = 0; i < animatorSize; i++) {
      Animator animator = (Animator) animators.get(i);
      if (!(animator instanceof ObjectAnimator)) {
        throw new IllegalArgumentException("Animator must be an ObjectAnimator: " + animator);
      }

      ObjectAnimator objectAnimator = (ObjectAnimator) animator;
      PropertyValuesHolder[] values = objectAnimator.getValues();
      motionSpec.propertyValues.put(
          objectAnimator.getPropertyName(), values);

      String propertyName = objectAnimator.getPropertyName();
      long startDelay = objectAnimator.getStartDelay();
      long duration = objectAnimator.getDuration();
      TimeInterpolator interpolator = objectAnimator.getInterpolator();
      // platform interpolators are replaced by their eased counterparts
      if (interpolator instanceof AccelerateDecelerateInterpolator || interpolator == null) {
        interpolator = MotionUtils.accelerateDecelerateInterpolator;
      } else if (interpolator instanceof AccelerateInterpolator) {
        interpolator = MotionUtils.accelerateInterpolator;
      } else if (interpolator instanceof DecelerateInterpolator) {
        interpolator = MotionUtils.decelerateInterpolator;
      }
      MotionTiming timing = new MotionTiming(startDelay, duration, interpolator);
      // Repeat settings are not constructor arguments, so they are copied onto the timing after it
      // is built.
      timing.repeatCount = objectAnimator.getRepeatCount();
      timing.repeatMode = objectAnimator.getRepeatMode();

      motionSpec.timings.put(propertyName, timing);
    }
    return motionSpec;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof MotionSpec)) {
      return false;
    }
    MotionSpec that = (MotionSpec) o;

    // Specs with equal timings are equal even when their propertyValues differ; hashCode below
    // uses the same field, so the two stay consistent.
    return timings.equals(that.timings);
  }

  @Override
  public final int hashCode() {
    return timings.hashCode();
  }

  @Override
  public final String toString() {
    return "\n"
        + MotionSpec.class.getName()
        + "{"
        + Integer.toHexString(System.identityHashCode(this))
        + " timings: "
        + timings
        + "}\n";
  }
}
