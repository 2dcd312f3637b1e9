// Stand-in for analytics.EventFilters, the Firebase Analytics connector's excluded-event list that
// analytics/EventForwarder.java reads; it exists nowhere under this name.
package analytics

import com.google.android.gms.internal.measurement.NameSet

object EventFilters {
    @JvmField
    val excludedEvents = NameSet()
}
