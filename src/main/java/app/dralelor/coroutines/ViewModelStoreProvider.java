/*
 * Adapts a function that produces a ViewModelStoreOwner into a Function0 for ViewModel lookups.
 * Every kind calls provider once and casts its result, and invoke forwards to
 * getViewModelStoreOwner. A provider result that is not a ViewModelStoreOwner throws
 * ClassCastException, while null passes through unchanged.
 */
package app.dralelor.coroutines;

import androidx.fragment.app.h1_2;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import app.reflect.LambdaBase;

public final class ViewModelStoreProvider extends LambdaBase
        implements Function0 {
    public final int kind;
    /**
     * The constructor accepts an h1_2 and stores it in this Function0 field, so h1_2 must
     * implement Function0.
     */
    public final Function0 provider;
    public ViewModelStoreProvider(h1_2 provider, int kind) {
        super(0);
        this.kind = kind;
        this.provider = provider;
    }

    public final ViewModelStoreOwner
    getViewModelStoreOwner() {
        switch (kind) {
            case 0: {
                // The provider is invoked again on each call. Nothing is cached in this object.
                ViewModelStoreOwner owner = (ViewModelStoreOwner)provider.invoke();
                return owner;
            }
            case 1:
                return (ViewModelStoreOwner)provider.invoke();
            case 2:
                return (ViewModelStoreOwner)provider.invoke();
            default:
                return (ViewModelStoreOwner)provider.invoke();
        }
    }

    @Override
    public final Object
    invoke() {
        // All cases forward to the same method, so kind has no effect on the returned owner.
        switch (kind) {
            case 0:
                return getViewModelStoreOwner();
            case 1:
                return getViewModelStoreOwner();
            case 2:
                return getViewModelStoreOwner();
            default:
                return getViewModelStoreOwner();
        }
    }
}
