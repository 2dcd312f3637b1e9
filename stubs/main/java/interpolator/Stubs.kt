// Stand-ins for interpolator.EaseInInterpolator, EaseInOutInterpolator and EaseOutInterpolator, renamed
// androidx.interpolator classes that animation/MotionUtils.java creates; they exist nowhere under these names
// and take the real ones' curves (FastOutLinearIn, FastOutSlowIn, LinearOutSlowIn).
package interpolator

import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator

class EaseInInterpolator : FastOutLinearInInterpolator()

class EaseInOutInterpolator : FastOutSlowInInterpolator()

class EaseOutInterpolator : LinearOutSlowInInterpolator()
