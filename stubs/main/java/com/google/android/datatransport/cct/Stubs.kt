// Stand-in for com.google.android.datatransport.cct.CctBackendFactory (transport-backend-cct, not served here),
// taking the tree's backend.* types as backend/BackendRegistry.java calls it. Only the member it calls.
package com.google.android.datatransport.cct

import backend.CreationContext
import backend.TransportBackend

open class CctBackendFactory {
    /**
     * Returns a memberless backend; the library's returns a CctTransportBackend.
     */
    open fun create(creationContext: CreationContext): TransportBackend = object : TransportBackend {}
}
