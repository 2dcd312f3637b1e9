// Stand-in for r1.b_2, an obfuscated library interface (origin unknown) that app.startup.StartupRegistry
// implements; it exists nowhere. Only the member StartupRegistry overrides.
package r1

interface b_2 {
    fun b(value: Any?): Any?
}
