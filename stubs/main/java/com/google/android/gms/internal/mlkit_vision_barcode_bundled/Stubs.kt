// Stand-ins for the ML Kit barcode-bundled protobuf schema classes that app.database.ProtoInstances creates;
// no library served here has them. Only the no-argument constructors it calls.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled

class BarcodeSchema

class BarcodeSchemaMeta
