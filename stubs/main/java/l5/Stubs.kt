// Stand-in for l5.c_2, the obfuscated androidx.sqlite framework DBRefHolder that app.startup.StartupRegistry
// names; it exists nowhere. Only the field StartupRegistry uses.
package l5

class c_2 {
    var l: Any? = null
}
