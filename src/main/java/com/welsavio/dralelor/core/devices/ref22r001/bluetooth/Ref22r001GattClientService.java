/*
 * GATT client session for the Ref22r001 device. It extends DeviceSession and, at construction,
 * copies the service, transmit and receive UUIDs from Ref22r001Uuids; deviceAddress holds null
 * until it is assigned.
 */
package com.welsavio.dralelor.core.devices.ref22r001.bluetooth;

import java.util.UUID;

import app.ble.manager.DeviceSession;

import uuids.Ref22r001Uuids;

public final class Ref22r001GattClientService extends DeviceSession {
    public final UUID serviceUuid;
    public final UUID rxUuid;
    public final UUID txUuid;
    public String deviceAddress;

    public Ref22r001GattClientService() {
        this.serviceUuid = Ref22r001Uuids.serviceUuid;
        this.txUuid = Ref22r001Uuids.txUuid;
        this.rxUuid = Ref22r001Uuids.rxUuid;
    }
}
