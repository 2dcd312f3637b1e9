// Stand-ins for invented names in com.google.android.gms.internal.measurement; real play-services-measurement
// has no such classes. z3_2: an interface app.startup.StartupRegistry implements (no members used).
// NameSet: the excluded-event name set that analytics/EventForwarder.java reads through analytics.EventFilters.
// x4_2: the protobuf ByteString that app/nav/NavHelper.kt escapes (k() = size, h(i) = byteAt).
package com.google.android.gms.internal.measurement

interface z3_2

class NameSet {
    fun contains(name: String?): Boolean = false
}

class x4_2(private val bytes: ByteArray) {
    fun k(): Int = bytes.size

    fun h(i: Int): Byte = bytes[i]
}
