// Stand-in for d4.b_2, the obfuscated Tink EngineWrapper interface that app.startup.StartupRegistry
// implements; it exists nowhere. Only the member StartupRegistry overrides.
package d4

import java.security.Provider

interface b_2 {
    fun d(s: String, provider: Provider?): Any?
}
