/*
 * A suspend block that, when started, asks the given activity for the given runtime permissions
 * and ends with Unit without ever suspending. Launching goes through apply, which uses create to
 * make a fresh block bound to the caller's continuation and then runs that block's invokeSuspend
 * at once.
 */
package activity;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

import app.coroutine.internal.SuspendBlock;
import app.support.Checks;
import function.BinaryFunction;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * Requests the runtime permissions it is given from the activity. The answer arrives in the
 * activity's onRequestPermissionsResult.
 */
public final class PermissionRequestCoroutine extends SuspendBlock implements BinaryFunction {
    public final Activity activity;
    public final String[] permissions;

    public PermissionRequestCoroutine(Activity activity, String[] permissions, Continuation continuation) {
        super(continuation);
        this.activity = activity;
        this.permissions = permissions;
    }

    @Override
    public final Object apply(Object p1, Object p2) {
        return ((PermissionRequestCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object result, Continuation completion) {
        // The scope argument is ignored; only the captured activity and permissions carry over to
        // the new block.
        return new PermissionRequestCoroutine(this.activity, this.permissions, completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Checks.throwOnFailure($result);
        // This only starts the system prompt, with request code 1, so the block ends before the
        // user answers.
        ActivityCompat.requestPermissions(this.activity, this.permissions, 1);
        return Unit.INSTANCE;
    }
}
