/*
 * Holds one shared instance each of two bundled schema types, created when the class is first
 * loaded.
 */
package app.database;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.BarcodeSchema;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.BarcodeSchemaMeta;

public abstract class ProtoInstances {
   public static final BarcodeSchema barcodeSchema = new BarcodeSchema();
   public static final BarcodeSchemaMeta barcodeSchemaMeta = new BarcodeSchemaMeta();
}
