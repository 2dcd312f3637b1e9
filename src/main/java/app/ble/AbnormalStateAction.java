/*
 * Runs as a one-shot coroutine block that sets the owner's connection state LiveData to
 * STATE_DISCONNECTED on the main thread. GattCallbackHandler launches it when a connection state
 * change reports a newState outside the four known values, and apply builds a fresh instance for
 * the given completion and runs its body at once.
 */
package app.ble;

import android.bluetooth.BluetoothGatt;

import kotlin.coroutines.Continuation;
import app.coroutine.internal.SuspendBlock;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;

import function.BinaryFunction;

public final class AbnormalStateAction extends SuspendBlock implements BinaryFunction
{


	public AbnormalStateAction(GattCallbackHandler owner_, Continuation $completion)
	{
		super($completion);
		this.owner = owner_;
	}

	@Override
	final public Object invokeSuspend(Object $result)
	{
		ResultKt.throwOnFailure($result);
		// An unknown state is published as disconnected rather than as the raw value.
		this.owner.getState().setValue(new Integer(BluetoothGatt.STATE_DISCONNECTED));
		return Unit.INSTANCE;
	}

	@Override
	public final Continuation create(Object value, Continuation completion)
	{
		AbnormalStateAction action = new AbnormalStateAction(this.owner, completion);
		return action;
	}

	@Override
	public final Object apply(Object scope, Object completion)
	{
		return ((AbnormalStateAction) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
	}

	final public GattCallbackHandler owner;
}
