/*
 * Sets the owner's connection state LiveData to STATE_CONNECTED (2) on the main thread;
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

public final class ConnectedAction extends SuspendBlock implements BinaryFunction
{


	public ConnectedAction(GattCallbackHandler owner_, Continuation $completion)
	{
		super($completion);
		this.owner = owner_;
	}

	@Override
	final public Object invokeSuspend(Object $result)
	{
		ResultKt.throwOnFailure($result);
		this.owner.getState().setValue(new Integer(BluetoothGatt.STATE_CONNECTED));
		return Unit.INSTANCE;
	}

	@Override
	public final Continuation create(Object value, Continuation completion)
	{
		ConnectedAction action = new ConnectedAction(this.owner, completion);
		return action;
	}

	@Override
	public final Object apply(Object scope, Object completion)
	{
		return ((ConnectedAction) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
	}

	final public GattCallbackHandler owner;
}
