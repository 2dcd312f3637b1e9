// Stand-in for loader.BackendFactoryLoader, datatransport's MetadataBackendRegistry.BackendFactoryProvider that
// backend/BackendRegistry.java creates; the library is not served here. It knows no backend, so it finds none.
package loader

import android.content.Context
import com.google.android.datatransport.cct.CctBackendFactory

class BackendFactoryLoader(val context: Context) {
    fun getFactory(name: String): CctBackendFactory? = null
}
