// Stand-in for app.layout.Behavior, CoordinatorLayout.Behavior, which app/layout/CoordinatorLayoutParams.java
// creates by reflection and attaches; the real one's onAttachedToLayoutParams takes CoordinatorLayout.LayoutParams.
// Only the member CoordinatorLayoutParams calls.
package app.layout

open class Behavior {
    open fun onAttachedToLayoutParams(params: CoordinatorLayoutParams) {
    }
}
