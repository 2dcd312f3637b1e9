// Stand-in for ML Kit's GmsBarcodeScannerOptions (barcode formats, manual input allowed), part of the
// code-scanner host stand-in (connector/DeviceConnectorFactory.kt) under the name ScanningFragment calls.
package scan

class ScanOptions(val barcodeFormats: Int, val allowManualInput: Boolean)
