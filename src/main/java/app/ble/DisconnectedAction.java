/*
 * Sets the owner's connection state LiveData to STATE_DISCONNECTED (0) on the main thread;
 * GattCallbackHandler launches it when a connection state change reports that newState. apply
 * builds a fresh instance for the given completion and runs the body with Unit.
 */
package app.ble;

import android.bluetooth.BluetoothGatt;

import kotlin.coroutines.Continuation;
import app.coroutine.internal.SuspendBlock;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;

import function.BinaryFunction;

public final class DisconnectedAction extends SuspendBlock implements BinaryFunction
{


	public DisconnectedAction(GattCallbackHandler owner_, Continuation $completion)
	{
		super($completion);
		this.owner = owner_;
	}

	@Override
	final public Object invokeSuspend(Object $result)
	{
		ResultKt.throwOnFailure($result);
		this.owner.getState().setValue(new Integer(BluetoothGatt.STATE_DISCONNECTED));
		return Unit.INSTANCE;
	}

	@Override
	public final Continuation create(Object value, Continuation completion)
	{
		DisconnectedAction action = new DisconnectedAction(this.owner, completion);
		return action;
	}

	@Override
	public final Object apply(Object scope, Object completion)
	{
		return ((DisconnectedAction) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
	}

	final public GattCallbackHandler owner;
}
