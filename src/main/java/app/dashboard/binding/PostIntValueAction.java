/*
 * Writes one integer into the activity view model's connectionState LiveData.
 * ConnectionStateObserver launches it on Dispatchers.getMain() with 0 when the GATT link is
 * connected with a successful status, and with 1 otherwise.
 */
package app.dashboard.binding;

import app.coroutine.internal.SuspendBlock;
import app.support.Checks;
import function.BinaryFunction;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class PostIntValueAction extends SuspendBlock implements BinaryFunction {
    public final int value;
    public final ActivityViewModel viewModel;

    public PostIntValueAction(ActivityViewModel activityViewModel, int i, Continuation continuation) {
        super(continuation);
        this.viewModel = activityViewModel;
        this.value = i;
    }

    @Override
    public final Object apply(Object p1, Object p2) {
        return ((PostIntValueAction) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object result, Continuation completion) {
        return new PostIntValueAction(this.viewModel, this.value, completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Checks.throwOnFailure($result);
        // setValue rather than postValue, so active observers are notified right away; it must run
        // on the main thread.
        this.viewModel.connectionState.setValue(new Integer(this.value));
        return Unit.INSTANCE;
    }
}
