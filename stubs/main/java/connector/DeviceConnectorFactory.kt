// Stand-in for the Play services code scanner (ML Kit GmsBarcodeScanning.getClient(context, options)
// and the task of its startScan()), a host service served nowhere here, under the names that
// ScanningFragment.startScanQR2 calls. There is no scanner screen: a scan yields scannedText as a
// QR code (null: the user cancels) or fails with failure, and the task hands that outcome to the
// listeners added for it on their executor, as a finished Play services task does.
package connector

import android.content.Context
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.mlkit.vision.barcode.common.Barcode
import java.util.concurrent.Executor
import scan.ScanOptions

/**
 * The context and options are kept but never read; the Play services scanner applies the options'
 * barcode formats.
 */
class DeviceConnectorFactory(private val context: Context, private val options: ScanOptions) {
    /** Starts a scan (GmsBarcodeScanner.startScan()). */
    fun createCentralManager(): ScanTask = ScanTask(scannedText, failure)

    companion object {
        /** The text the next scan reads; null makes the user cancel it. Set by the test or run. */
        @JvmField var scannedText: String? = null

        /** When set, the next scan fails with it. */
        @JvmField var failure: Exception? = null
    }
}

/** The finished scan task (Task<Barcode>). */
class ScanTask(private val text: String?, private val failure: Exception?) {
    fun addSuccessListener(executor: Executor, listener: OnSuccessListener<Barcode>): ScanTask {
        if (failure == null && text != null) executor.execute { listener.onSuccess(Barcode(text)) }
        return this
    }

    fun addCancelListener(executor: Executor, listener: OnCanceledListener): ScanTask {
        if (failure == null && text == null) executor.execute { listener.onCanceled() }
        return this
    }

    fun addFailureListener(executor: Executor, listener: OnFailureListener): ScanTask {
        val error = failure
        if (error != null) executor.execute { listener.onFailure(error) }
        return this
    }
}
