/*
 * Sets the owner's connection state LiveData to STATE_DISCONNECTING (3) on the main thread;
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

public final class DisconnectingAction extends SuspendBlock implements BinaryFunction
{

	public DisconnectingAction(GattCallbackHandler owner_, Continuation $completion)
	{
		super($completion);
		this.owner = owner_;
	}

	@Override
	final public Object invokeSuspend(Object $result)
	{
		ResultKt.throwOnFailure($result);
		owner.getState().setValue(new Integer(BluetoothGatt.STATE_DISCONNECTING));
		return Unit.INSTANCE;
	}

	@Override
	public final Continuation create(Object value, Continuation completion)
	{
		DisconnectingAction action = new DisconnectingAction(this.owner, completion);
		return action;
	}

	@Override
	public final Object apply(Object scope, Object completion)
	{
		return ((DisconnectingAction) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
	}

	public final GattCallbackHandler owner;
}
