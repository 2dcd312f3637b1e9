// Stand-in for k4.g_2, an obfuscated Firebase ComponentFactory-like interface that app.startup.StartupRegistry
// implements; it exists nowhere. Only the member StartupRegistry overrides.
package k4

import androidx.appcompat.widget.m4_2

interface g_2 {
    fun k(holder: m4_2): Any?
}
