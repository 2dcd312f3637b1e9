// Stand-in for animation.MotionTiming, material's MotionTiming that animation/MotionSpec.java creates (the real
// one's repeat fields are private); it exists nowhere under this name. Only the constructor and fields MotionSpec uses.
package animation

import android.animation.TimeInterpolator

class MotionTiming(val delay: Long, val duration: Long, val interpolator: TimeInterpolator?) {
    @JvmField
    var repeatCount: Int = 0

    @JvmField
    var repeatMode: Int = 0
}
