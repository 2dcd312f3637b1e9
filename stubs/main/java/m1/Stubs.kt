// Stand-in for m1.d_2, an obfuscated provider interface (datatransport EventStore database name) that
// app.startup.StartupRegistry implements; it exists nowhere. Only the member StartupRegistry overrides.
package m1

interface d_2 {
    fun get(): String
}
