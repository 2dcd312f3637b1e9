// Stand-in for app.coroutine.h_2, an obfuscated library interface (origin unknown) that
// app.startup.StartupRegistry implements; it exists nowhere. Only the members StartupRegistry overrides.
package app.coroutine

interface h_2 {
    fun j(i: Int, value: Any?)
    fun g()
}
