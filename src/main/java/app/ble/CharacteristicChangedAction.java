/*
 * Carries a characteristic notification from the GATT callback thread to the main thread and posts
 * its bytes to the owner's characteristicChanged LiveData. The bytes are snapshotted in the
 * constructor, so observers get a copy of the value at callback time rather than the
 * characteristic's live array. create and apply follow the fresh-instance pattern of the other
 * actions, and create carries the snapshot across.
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

public final class CharacteristicChangedAction extends SuspendBlock implements BinaryFunction {


    public CharacteristicChangedAction(GattCallbackHandler owner_, BluetoothGattCharacteristic characteristic_, Continuation $completion) {
        super($completion);
        this.owner = owner_;
        this.characteristic = characteristic_;
        // The value is copied when the callback fires, before a later notification replaces it.
        byte[] value_;
        this.value = (characteristic_ != null && (value_ = characteristic_.getValue()) != null) ? value_.clone() : null;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Posts the copy taken when the callback fired. A null characteristic or value posts null.
        ResultKt.throwOnFailure($result);
        ((MutableLiveData)this.owner.characteristicChanged.getValue()).setValue(this.value);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        CharacteristicChangedAction action = new CharacteristicChangedAction(this.owner, this.characteristic, completion);
        // The constructor just re-read the characteristic's current bytes; overwriting them with
        // this snapshot keeps a notification that arrived after the callback from replacing the
        // posted value.
        action.value = this.value;
        return action;
    }

    @Override
    public final Object apply(Object scope, Object completion) {
        // Any earlier result is ignored and the body is started with Unit, so the post happens
        // inside the launching coroutine without suspending.
        return ((CharacteristicChangedAction)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    public final GattCallbackHandler owner;
    public final BluetoothGattCharacteristic characteristic;
    /**
     * Not final because create assigns it after construction.
     */
    public byte[] value;
}
