/*
 * Dialog button listener that carries a kind code chosen at construction and branches on it when
 * clicked; NotifyFilterReplacementAction attaches kind 0 to its confirm button.
 */
package app.dashboard.binding;

import android.content.DialogInterface;

public final class ResetDialogListener implements DialogInterface.OnClickListener {
    public final int kind;

    public ResetDialogListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
            case 1:
            case 2:
            case 3:
                break;
            case 4:
                {
                    break;
                }
            default:
                {
                    return;
                }
        }
    }
}
