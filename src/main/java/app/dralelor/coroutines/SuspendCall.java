/*
 * Base of the one-call launch blocks. apply makes a fresh block through create and runs it, and
 * invokeSuspend calls call() once; a resume after suspension just ends with Unit.
 */
package app.dralelor.coroutines;

import app.coroutine.internal.SuspendBlock;
import function.BinaryFunction;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * A launch block (suspend CoroutineScope.() -> Unit) whose body is one call of a Kotlin suspend
 * function: the Java callers create the blocks under the names of those functions' files.
 */
public abstract class SuspendCall extends SuspendBlock implements BinaryFunction {
    /**
     * 0 before the body runs, and 1 once call() has been made.
     */
    private int label;

    public SuspendCall(Continuation completion) {
        super(completion);
    }

    /** Calls the suspend function with this block as its continuation. */
    protected abstract Object call();

    @Override
    public final Object apply(Object p1, Object p2) {
        return ((SuspendCall) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure from the resumed call is rethrown here, ending the block with it.
        ResultKt.throwOnFailure(result);
        if (label == 0) {
            label = 1;
            Object value = call();
            // The suspension marker goes straight up so the block waits; any other result is
            // dropped.
            if (value == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return value;
            }
        }
        return Unit.INSTANCE;
    }
}
