/*
 * Extensions that pair a LiveData observer with a string key in ScanManager.sessions, so the
 * observer can later be detached and forgotten by its key alone.
 */
package app.ble2

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/*
 * Scan-state observers kept by key in ScanManager.sessions (bodies of RegisterScanCoroutine and
 * UnregisterScanCoroutine). Call on the main thread.
 */

/** Keeps the observer under key and lets it observe this LiveData for owner's lifecycle. */
@Suppress("UNCHECKED_CAST")
fun MutableLiveData<*>.observeWithKey(owner: LifecycleOwner, observer: Observer<in Any>, key: String): Boolean {
    // Stored before observing. A reused key replaces the earlier entry, and the result is always
    // true.
    ScanManager.sessions[key] = observer
    (this as MutableLiveData<Any>).observe(owner, observer)
    return true
}

/** Detaches the observer kept under key and forgets it; returns it, or null for an unknown key. */
@Suppress("UNCHECKED_CAST")
fun MutableLiveData<*>.removeKey(key: String): Any? {
    // Looked up first so it can be detached. An unknown key skips detaching, and remove then
    // yields null.
    val observer = ScanManager.sessions[key] as Observer<in Any>?
    if (observer != null) {
        (this as MutableLiveData<Any>).removeObserver(observer)
    }
    return ScanManager.sessions.remove(key)
}
