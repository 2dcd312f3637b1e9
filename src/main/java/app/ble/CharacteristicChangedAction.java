package app.ble;

import android.bluetooth.BluetoothGattCharacteristic;

import androidx.lifecycle.MutableLiveData;

import kotlin.coroutines.Continuation;
import app.coroutine.internal.SuspendBlock;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;

import function.BinaryFunction;

/**
 * Posts the changed characteristic's bytes to characteristicChanged on the dispatcher it is
 * launched with.
 */
public final class CharacteristicChangedAction extends SuspendBlock implements BinaryFunction {


    public CharacteristicChangedAction(GattCallbackHandler owner_, BluetoothGattCharacteristic characteristic_, Continuation $completion) {
        super($completion);
        this.owner = owner_;
        this.characteristic = characteristic_;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // The value is read when this runs, not when the callback fired. It is cloned so observers
        // never share the characteristic's array. A null characteristic or value posts null.
        byte[] value;
        ResultKt.throwOnFailure($result);
        ((MutableLiveData)this.owner.characteristicChanged.getValue()).setValue((characteristic != null && (value = characteristic.getValue()) != null) ? value.clone() : null);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        CharacteristicChangedAction action = new CharacteristicChangedAction(this.owner, this.characteristic, completion);
        return action;
    }

    @Override
    public final Object apply(Object scope, Object completion) {
        // create ignores value, so each apply runs a fresh instance bound to the same owner and
        // characteristic.
        return ((CharacteristicChangedAction)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    public final GattCallbackHandler owner;
    public final BluetoothGattCharacteristic characteristic;
}
