/*
 * Carries the result of a characteristic write from the GATT callback thread to the main thread
 * and posts its bytes to the owner's characteristicWritten LiveData. The bytes are snapshotted in
 * the constructor, so observers get a copy of what the characteristic held at callback time.
 * create carries that snapshot into the fresh instance that apply runs.
 */
package app.ble;

import android.bluetooth.BluetoothGattCharacteristic;

import androidx.lifecycle.MutableLiveData;

import kotlin.coroutines.Continuation;
import app.coroutine.internal.SuspendBlock;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;

import function.BinaryFunction;

public final class CharacteristicWriteAction extends SuspendBlock implements BinaryFunction
{


    public CharacteristicWriteAction(GattCallbackHandler owner_, BluetoothGattCharacteristic characteristic_, Continuation $completion)
    {
        super($completion);
        this.owner = owner_;
        this.characteristic = characteristic_;
        // The value is copied when the callback fires, before a later write replaces it.
        this.value = (characteristic_ == null ? null : characteristic_.getValue());
        if (this.value != null)
            this.value = this.value.clone();
    }

    @Override
    public final Object invokeSuspend(Object $result)
    {
        // Rethrows when the coroutine was resumed with a failure, so nothing is posted in that
        // case.
        ResultKt.throwOnFailure($result);
        // Posts the copy taken at callback time. A null characteristic or value posts null.
        ((MutableLiveData) this.owner.characteristicWritten.getValue()).setValue(this.value);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion)
    {
        CharacteristicWriteAction action = new CharacteristicWriteAction(this.owner, this.characteristic, completion);
        // The constructor just re-read the characteristic's current bytes; restoring this snapshot
        // keeps a later write from changing what gets posted.
        action.value = this.value;
        return action;
    }

    @Override
    public final Object apply(Object scope, Object completion)
    {
        return ((CharacteristicWriteAction) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    final public GattCallbackHandler owner;
    final public BluetoothGattCharacteristic characteristic;
    /**
     * Not final because create replaces the value its constructor call read.
     */
    public byte[] value;
}
