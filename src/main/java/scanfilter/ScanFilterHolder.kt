/*
 * An insertion-ordered map; replacing a key keeps the key's original position.
 */
package scanfilter

import android.bluetooth.le.ScanFilter

/**
 * The scan filters, keyed by a name so that setting one again replaces it.
 */
class ScanFilterHolder {
    val filters = LinkedHashMap<String, ScanFilter>()
}
