/*
 * Supplies the CreationExtras for a ViewModel lookup as a no-argument function. For kinds 0 to 3,
 * it gets the store owner from the Lazy held in owner. If that owner has a default factory, it
 * returns that owner's default creation extras, and otherwise it falls back to
 * CreationExtras.Empty. Any other kind treats owner as a ComponentActivity and returns that
 * activity's default extras directly. invoke is the Function0 entry point and always delegates to
 * getDefaultExtras, so kind, fixed at construction, is the only thing that picks the branch.
 */
package app.dralelor.coroutines;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import app.reflect.LambdaBase;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class DefaultExtrasProvider extends LambdaBase
        implements Function0 {
    /**
     * Values 0 to 3 all take the same Lazy-based path, and any other value selects the activity
     * path.
     */
    public final int kind;
    /**
     * Must be a kotlin Lazy for kinds 0 to 3 and a ComponentActivity for any other kind. A
     * mismatch fails with ClassCastException at the cast inside getDefaultExtras, not here.
     */
    public final Object owner;
    public DefaultExtrasProvider(Object owner, int kind) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    public final CreationExtras
    getDefaultExtras() {
        // Shared by the four Lazy-based branches. Each branch assigns it before reading it.
        CreationExtras defaultViewModelCreationExtras;
        switch (kind) {
            case 0: {
                // The store owner comes from the Lazy through ViewModelUtilsKt.viewModelStoreOwner
                // on every call, and nothing is cached in this object.
                ViewModelStoreOwner viewModelStoreOwner =
                        app.support.ViewModelUtilsKt.viewModelStoreOwner((Lazy)owner);
                // An owner that doesn't implement HasDefaultViewModelProviderFactory offers no
                // default extras, so the value is set to null and handled by the fallback below.
                if (viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory) {
                    defaultViewModelCreationExtras =
                            ((HasDefaultViewModelProviderFactory)viewModelStoreOwner).getDefaultViewModelCreationExtras();
                } else {
                    defaultViewModelCreationExtras = null;
                }
                // Two cases end here: an owner without a default factory, and a factory that
                // returned null. Both get the shared empty extras, so callers never receive null
                // from kinds 0 to 3.
                if (defaultViewModelCreationExtras == null) {
                    return CreationExtras.Empty.INSTANCE;
                }
                return defaultViewModelCreationExtras;
            }
            case 1: {
                ViewModelStoreOwner viewModelStoreOwner =
                        app.support.ViewModelUtilsKt.viewModelStoreOwner((Lazy)owner);
                if (viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory) {
                    defaultViewModelCreationExtras =
                            ((HasDefaultViewModelProviderFactory)viewModelStoreOwner).getDefaultViewModelCreationExtras();
                } else {
                    defaultViewModelCreationExtras = null;
                }
                if (defaultViewModelCreationExtras == null) {
                    return CreationExtras.Empty.INSTANCE;
                }
                return defaultViewModelCreationExtras;
            }
            case 2: {
                ViewModelStoreOwner viewModelStoreOwner =
                        app.support.ViewModelUtilsKt.viewModelStoreOwner((Lazy)owner);
                if (viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory) {
                    defaultViewModelCreationExtras =
                            ((HasDefaultViewModelProviderFactory)viewModelStoreOwner).getDefaultViewModelCreationExtras();
                } else {
                    defaultViewModelCreationExtras = null;
                }
                if (defaultViewModelCreationExtras == null) {
                    return CreationExtras.Empty.INSTANCE;
                }
                return defaultViewModelCreationExtras;
            }
            case 3: {
                ViewModelStoreOwner viewModelStoreOwner =
                        app.support.ViewModelUtilsKt.viewModelStoreOwner((Lazy)owner);
                if (viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory) {
                    defaultViewModelCreationExtras =
                            ((HasDefaultViewModelProviderFactory)viewModelStoreOwner).getDefaultViewModelCreationExtras();
                } else {
                    defaultViewModelCreationExtras = null;
                }
                if (defaultViewModelCreationExtras == null) {
                    return CreationExtras.Empty.INSTANCE;
                }
                return defaultViewModelCreationExtras;
            }
            default: {
                // No null fallback on this path; the activity's extras are returned exactly as the
                // activity gives them.
                return ((ComponentActivity)owner).getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final Object
    invoke() {
        // Every case makes the same call. The real difference between kinds lies in the switch
        // inside getDefaultExtras.
        switch (kind) {
            case 0:
                return getDefaultExtras();
            case 1:
                return getDefaultExtras();
            case 2:
                return getDefaultExtras();
            case 3:
                return getDefaultExtras();
            default:
                return getDefaultExtras();
        }
    }
}
