// Stand-in for events.EventSubscription, the Firebase Analytics connector's subscription (names + listener) that
// analytics/EventForwarder.java reads; it exists nowhere. Only the fields used.
package events

class EventSubscription(@JvmField val eventNames: Set<String>, @JvmField val listener: Any?)
