// Stand-ins for invented names in com.google.android.gms.internal.measurement; real play-services-measurement
// has no such classes. z3_2: an interface app.startup.StartupRegistry implements (no members used).
// NameSet: the excluded-event name set that analytics/EventForwarder.java reads through analytics.EventFilters.
package com.google.android.gms.internal.measurement

interface z3_2

class NameSet {
    fun contains(name: String?): Boolean = false
}
