package com.welsavio.dralelor.views.adapter

/**
 * The scanned-device list adapter is ble.scan.DeviceListAdapter; the scanning screen names it
 * ScanningDeviceAdapter.
 */
internal typealias ScanningDeviceAdapter = ble.scan.DeviceListAdapter
