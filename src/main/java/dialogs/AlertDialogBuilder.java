/*
 * Collects a dialog's title, message and buttons in params, and turns them into an AppCompat
 * AlertDialog only when show() is called. initialize() or init() must run first: until then params
 * is null, and every setter and show() fail.
 */
package dialogs;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.dialog.AlertParams;

/**
 * androidx.appcompat's AlertDialog.Builder as the dialog coroutines call it: the texts and buttons
 * are kept in params (callers also write the negative button there), show() builds the real dialog.
 */
public final class AlertDialogBuilder {
    public final Context context;
    public AlertParams params;

    public AlertDialogBuilder(Context context) {
        this.context = context;
    }

    /** Starts a dialog: empty params. */
    public final void initialize() {
        // Calling it again discards the texts and buttons that were set earlier.
        this.params = new AlertParams(context);
    }

    public final void init() {
        initialize();
    }

    public final AlertDialogBuilder setTitle(String title) {
        params.title = title;
        return this;
    }

    public final AlertDialogBuilder setMessage(String message) {
        params.message = message;
        return this;
    }

    public final AlertDialogBuilder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        AlertParams alertParams = params;
        alertParams.positiveButtonText = text;
        alertParams.positiveButtonListener = listener;
        return this;
    }

    public final AlertDialog show() {
        AlertParams alertParams = params;
        // A fresh AlertDialog.Builder is made on each call, so show() can run again to open
        // another dialog from the same params.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(alertParams.title)
                .setMessage(alertParams.message)
                .setPositiveButton(alertParams.positiveButtonText, alertParams.positiveButtonListener);
        // The positive button is always passed, even with null text; the negative button is added
        // only when its text has been set.
        if (alertParams.negativeButtonText != null) {
            builder.setNegativeButton(alertParams.negativeButtonText, alertParams.negativeButtonListener);
        }
        return builder.show();
    }
}
