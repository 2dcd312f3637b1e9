// Stand-in for fragment-ktx's obfuscated ownerProducer lambda ({ this }) that the uncalled
// app/dralelor/coroutines/ViewModelStoreProvider.java takes; it exists nowhere under this name.
package androidx.fragment.app;

import kotlin.jvm.functions.Function0;

public abstract class h1_2 implements Function0 {
}
