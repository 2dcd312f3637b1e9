package ble.scan

/**
 * The scanned-device list adapter is DeviceListAdapter; callers name it ScanningDeviceAdapter.
 */
internal typealias ScanningDeviceAdapter = DeviceListAdapter
