// Stand-in for x0.d_2, an obfuscated library interface (origin unknown) that app.startup.StartupRegistry
// implements; it exists nowhere. Only the member StartupRegistry overrides.
package x0

interface d_2 {
    fun a(): Any?
}
