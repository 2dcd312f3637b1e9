// Stand-in for ML Kit's Barcode (not served here), part of the code-scanner host stand-in
// (connector/DeviceConnectorFactory.kt): only the scanned text.
package com.google.mlkit.vision.barcode.common

class Barcode(val rawValue: String?)
