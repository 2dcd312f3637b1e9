// Stand-in for app.layout.DeviceId, CoordinatorLayout.Behavior under an invented name, which
// app/layout/CoordinatorLayoutParams.java creates by reflection and attaches; it exists nowhere under this name
// (not app.power's DeviceId). Only the member CoordinatorLayoutParams calls.
package app.layout

open class DeviceId {
    open fun onAttachedToLayoutParams(params: CoordinatorLayoutParams) {
    }
}
