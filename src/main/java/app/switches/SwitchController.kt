/*
 * Keeps four named on/off switch states and an init flag, serialized through one coroutine Mutex.
 * Each switch accessor reads the state when given null and otherwise stores the value, then
 * returns the state. isBusy reports whether any switch is on, and clear resets them all.
 */
package app.switches

import android.util.Log
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object SwitchController {
    private val kClass = SwitchController::class

    /**
     * Guards both initFlag and the states map; the kotlinx Mutex is not reentrant, so these
     * methods must not be called from inside each other's locked block.
     */
    private val mutex = Mutex()
    private var initFlag = false

    suspend fun readInitFlag(): Boolean = mutex.withLock { initFlag }

    suspend fun writeInitFlag(value: Boolean) {
        mutex.withLock { initFlag = value }
    }

    /**
     * Each accessor looks up its key by literal string, so renaming a key here means changing the
     * matching literals, or the !! lookups throw.
     */
    val states = hashMapOf(
        "turn up" to false,
        "turn down" to false,
        "power switch" to false,
        "clear usage time" to false
    )

    suspend fun clear() {
        mutex.withLock {
            try {
                states["turn up"] = false
                states["turn down"] = false
                states["power switch"] = false
                states["clear usage time"] = false
            }
            catch(e: Exception) {
                Log.e(kClass.simpleName, "clear(): $e")
            }
        }
    }

    suspend fun clearUsageTime(newValue: Boolean?): Boolean {
        mutex.withLock {
            try {
                // A null argument means read-only: return exits withLock early, releasing the
                // lock, and skips the write.
                if (newValue == null) return states["clear usage time"]!!
                states["clear usage time"] = newValue
            }
            catch(e: Exception) { Log.e(kClass.simpleName, "clearUsageTime(): $e") }
        }
        return states["clear usage time"]!!
    }

    suspend fun isBusy(): Boolean {
        mutex.withLock {
            // Stops at the first true entry; for example, only power switch set gives true, while
            // all four false falls through to false.
            try { for ((_, value) in states) if (value) return true }
            catch(e: Exception) { Log.e(kClass.simpleName, "isBusy(): $e") }
        }
        return false
    }

    suspend fun powerSwitch(newValue: Boolean?): Boolean {
        mutex.withLock {
            try {
                if (newValue == null) return states["power switch"]!!
                states["power switch"] = newValue
            }
            catch(e: Exception) { Log.e(kClass.simpleName, "powerSwitch(): $e") }
        }
        return states["power switch"]!!
    }

    suspend fun turnDown(newValue: Boolean?): Boolean {
        mutex.withLock {
            try {
                if (newValue == null) return states["turn down"]!!
                states["turn down"] = newValue
            }
            catch(e: Exception) { Log.e(kClass.simpleName, "turnDown(): $e") }
        }
        return states["turn down"]!!
    }

    suspend fun turnUp(newValue: Boolean?): Boolean {
        mutex.withLock {
            try {
                if (newValue == null) return states["turn up"]!!
                states["turn up"] = newValue
            }
            catch(e: Exception) { Log.e(kClass.simpleName, "turnUpOn(): $e") }
        }
        return states["turn up"]!!
    }
}
