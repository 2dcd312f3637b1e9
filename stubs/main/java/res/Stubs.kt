// Stand-in for res.Styleables, the renamed styleable table that app/layout/CoordinatorLayoutParams.java reads;
// it exists nowhere under this name. coordinatorLayoutParams is coordinatorlayout's CoordinatorLayout_Layout.
package res

import com.welsavio.dralelor.R

object Styleables {
    @JvmField
    val coordinatorLayoutParams: IntArray = R.styleable.CoordinatorLayout_Layout
}
