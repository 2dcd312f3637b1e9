/*
 * Posts GATT_FAILURE to the owner's services LiveData on the main thread whenever service
 * discovery ends with a nonzero status. Every nonzero status maps to this single value, and
 * because the holder also starts at GATT_FAILURE, a first failed discovery leaves the stored value
 * unchanged, though LiveData setValue still dispatches it to active observers.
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

public final class ServicesFailedAction extends SuspendBlock implements BinaryFunction
{

	public ServicesFailedAction(GattCallbackHandler owner_, Continuation $completion)
	{
		super($completion);
		this.owner = owner_;
	}

	@Override
	final public Object invokeSuspend(Object $result)
	{
		ResultKt.throwOnFailure($result);
		((MutableLiveData) owner.services.getValue()).setValue(new Integer(BluetoothGatt.GATT_FAILURE));
		return Unit.INSTANCE;
	}

	@Override
	public final Continuation create(Object value, Continuation completion)
	{
		ServicesFailedAction action = new ServicesFailedAction(this.owner, completion);
		return action;
	}

	@Override
	public final Object apply(Object scope, Object completion)
	{
		return ((ServicesFailedAction) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
	}

	final public GattCallbackHandler owner;
}
