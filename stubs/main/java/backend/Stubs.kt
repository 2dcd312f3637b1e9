// Stand-ins for the datatransport runtime.backends types that backend/*.java names in its own package; the
// library is not served here: CreationContextFactory, CreationContext, TransportBackend. Only the members used.
package backend

import android.content.Context
import time.Clock

class CreationContextFactory(
    @JvmField val applicationContext: Context,
    @JvmField val wallClock: Clock,
    @JvmField val monotonicClock: Clock,
)

class CreationContext(
    val applicationContext: Context,
    val wallClock: Clock,
    val monotonicClock: Clock,
    val backendName: String,
)

interface TransportBackend
