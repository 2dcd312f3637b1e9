// Stand-in for connector.ConnectorListener, Firebase AnalyticsConnector.AnalyticsConnectorListener under an
// invented name, which analytics/EventForwarder.java calls; it exists nowhere under this name.
package connector

import android.os.Bundle

interface ConnectorListener {
    fun onMessage(id: Int, extras: Bundle?)
}
