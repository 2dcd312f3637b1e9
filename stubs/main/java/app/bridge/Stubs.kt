// Stand-in for app.bridge.ListenerHolder, the Firebase Analytics connector's listener holder that
// analytics/EventForwarder.java reads; it exists nowhere. Only the field used.
package app.bridge

class ListenerHolder(@JvmField val listener: Any?)
