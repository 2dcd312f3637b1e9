// Stand-in for the package-private statics of androidx CoordinatorLayout that app/layout/CoordinatorLayoutParams.java
// reads under their obfuscated names: D = WIDGET_PACKAGE_NAME, E = CONSTRUCTOR_PARAMS, F = sConstructors.
// The real ones cannot be reached from outside their package. Only these three members.
package coordinatorlayout

import android.content.Context
import android.util.AttributeSet
import java.lang.reflect.Constructor

class CoordinatorLayout {
    companion object {
        @JvmField
        val D: String = "androidx.coordinatorlayout.widget"

        @JvmField
        val E: Array<Class<*>> = arrayOf(Context::class.java, AttributeSet::class.java)

        @JvmField
        val F = ThreadLocal<MutableMap<String, Constructor<*>>>()
    }
}
