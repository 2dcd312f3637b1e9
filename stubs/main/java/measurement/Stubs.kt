// Stand-in for measurement.EventListener, AppMeasurementSdk.OnEventListener with its parameters in the order
// analytics/EventForwarder.java overrides; it exists nowhere under this name.
package measurement

import android.os.Bundle

interface EventListener {
    fun onEvent(timestamp: Long, params: Bundle?, origin: String?, name: String?)
}
