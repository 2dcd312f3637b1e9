/*
 * Posts GATT_SUCCESS to the owner's services LiveData on the main thread after GattCallbackHandler
 * reports a successful service discovery. The value replaces the GATT_FAILURE the holder starts
 * with; only the outcome is published, not the discovered services. apply makes a fresh instance
 * bound to the given completion and runs the body immediately.
 */
package app.ble;

import android.bluetooth.BluetoothGatt;

import androidx.lifecycle.MutableLiveData;

import kotlin.coroutines.Continuation;
import app.coroutine.internal.SuspendBlock;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;

import function.BinaryFunction;

public final class ServicesDiscoveredAction extends SuspendBlock implements BinaryFunction
{

	public ServicesDiscoveredAction(GattCallbackHandler owner_, Continuation $completion)
	{

		super($completion);
		this.owner = owner_;
	}

	@Override
	final public Object invokeSuspend(Object $result)
	{
		ResultKt.throwOnFailure($result);
		((MutableLiveData) owner.services.getValue()).setValue(new Integer(BluetoothGatt.GATT_SUCCESS));
		return Unit.INSTANCE;
	}

	@Override
	public final Continuation create(Object value, Continuation completion)
	{
		ServicesDiscoveredAction action = new ServicesDiscoveredAction(this.owner, completion);
		return action;
	}

	@Override
	public final Object apply(Object scope, Object completion)
	{
		return ((ServicesDiscoveredAction) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
	}

	final public GattCallbackHandler owner;
}
