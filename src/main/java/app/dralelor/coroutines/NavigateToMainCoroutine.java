/*
 * A coroutine body that navigates from the device screen to the main screen. create makes a fresh
 * instance bound to the same fragment each time the block is started. apply, the two-argument
 * entry that takes the scope and the continuation, builds that instance, runs it once and returns
 * Unit. invokeSuspend has no suspension point, so it always finishes in one call.
 */
package app.dralelor.coroutines;

import com.welsavio.dralelor.R;
import com.welsavio.dralelor.views.DeviceFragment;

import app.nav.NavHelperKt;

public final class NavigateToMainCoroutine extends app.coroutine.internal.SuspendBlock
        implements function.BinaryFunction {
    public final DeviceFragment fragment;
    public NavigateToMainCoroutine(DeviceFragment fragment, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.fragment = fragment;
    }
    @Override public final kotlin.coroutines.Continuation
    create(Object obj, kotlin.coroutines.Continuation continuation) {
        // The incoming obj, which is the scope, is not kept. Only the fragment and the new
        // continuation carry over.
        return new NavigateToMainCoroutine(fragment, continuation);
    }
    @Override public final Object
    apply(Object p1, Object p2) {
        NavigateToMainCoroutine coroutine = (NavigateToMainCoroutine)
                create((kotlinx.coroutines.CoroutineScope)p1, (kotlin.coroutines.Continuation)p2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The return value of invokeSuspend is discarded, and apply always reports Unit.
        coroutine.invokeSuspend(unit);
        return unit;
    }
    @Override public final Object
    invokeSuspend(Object obj) {
        // If the resumed value holds a failure, it is rethrown here, before any navigation is
        // attempted.
        kotlin.ResultKt.throwOnFailure(obj);
        NavHelperKt.findNavController(fragment).navigate(R.id.action_deviceFragment_to_mainFragment);
        return kotlin.Unit.INSTANCE;
    }
}
