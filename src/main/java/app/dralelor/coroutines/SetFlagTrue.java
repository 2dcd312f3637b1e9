/*
 * Launch block with no captured state. create just rebinds to the new completion, and call runs
 * SetFlagTrue with this block as the continuation.
 */
package app.dralelor.coroutines;

import kotlin.coroutines.Continuation;

/** Launch block for SetFlagTrue.kt: the power switch, once the caution dialog is confirmed. */
public final class SetFlagTrue extends SuspendCall {
    public SetFlagTrue(Continuation completion) {
        super(completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SetFlagTrue(completion);
    }

    @Override
    protected Object call() {
        return SetFlagTrueKt.SetFlagTrue(this);
    }
}
