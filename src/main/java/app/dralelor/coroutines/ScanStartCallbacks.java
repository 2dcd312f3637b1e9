/*
 * Logs how a barcode scan start task ended, using the scanning fragment's logger simple name as
 * the tag. Cancellation is logged at verbose level. Failure is logged at warning level together
 * with the exception's text. Neither callback changes state or retries the scan.
 */
package app.dralelor.coroutines;

import android.util.Log;

import com.welsavio.dralelor.views.ScanningFragment;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;

public final class ScanStartCallbacks implements OnCanceledListener, OnFailureListener {
    public final ScanningFragment fragment;
    public ScanStartCallbacks(ScanningFragment fragment) {
        this.fragment = fragment;
    }
    @Override public final void
    onCanceled() {
        Log.v(fragment.getLogger().getSimpleName(),
                "GmsBarcodeScanning.startScan().addOnCanceledListener()");
    }
    @Override public final void
    onFailure(Exception e) {
        // The exception is joined to the message as a string, so only its toString text is logged,
        // not its stack trace.
        Log.w(fragment.getLogger().getSimpleName(),
                "GmsBarcodeScanning.startScan().addOnFailureListener(): " + e);
    }
}
