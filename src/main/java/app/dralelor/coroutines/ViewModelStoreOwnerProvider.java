/*
 * Supplies a ViewModelStore as a no-argument function for ViewModel lookups. Every kind takes the
 * same path: get the store owner from the Lazy through ViewModelUtilsKt, read that owner's
 * ViewModelStore, and check that it is not null. invoke delegates to getViewModelStore, so the
 * result does not depend on kind.
 */
package app.dralelor.coroutines;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import app.reflect.LambdaBase;

public final class ViewModelStoreOwnerProvider extends LambdaBase
        implements Function0 {
    /**
     * Yields the store owner whose store is returned. viewModelStoreOwner is called on it at every
     * invocation.
     */
    public final Lazy owner;
    /**
     * Picks a switch branch, but all branches behave the same, so any int gives the same result.
     */
    public final int kind;
    public ViewModelStoreOwnerProvider(Lazy owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    public final ViewModelStore
    getViewModelStore() {
        switch (kind) {
            case 0: {
                ViewModelStore viewModelStore =
                        app.support.ViewModelUtilsKt
                                .viewModelStoreOwner(owner)
                                .getViewModelStore();
                // A null store throws NullPointerException naming "owner.viewModelStore" instead
                // of being returned.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
                return viewModelStore;
            }
            case 1: {
                ViewModelStore viewModelStore =
                        app.support.ViewModelUtilsKt
                                .viewModelStoreOwner(owner)
                                .getViewModelStore();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
                return viewModelStore;
            }
            case 2: {
                ViewModelStore viewModelStore =
                        app.support.ViewModelUtilsKt
                                .viewModelStoreOwner(owner)
                                .getViewModelStore();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
                return viewModelStore;
            }
            default: {
                ViewModelStore viewModelStore =
                        app.support.ViewModelUtilsKt
                                .viewModelStoreOwner(owner)
                                .getViewModelStore();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
                return viewModelStore;
            }
        }
    }

    @Override
    public final Object
    invoke() {
        // Each case forwards to the same method, and the returned store is typed as Object for
        // Function0.
        switch (kind) {
            case 0:
                return getViewModelStore();
            case 1:
                return getViewModelStore();
            case 2:
                return getViewModelStore();
            default:
                return getViewModelStore();
        }
    }
}
