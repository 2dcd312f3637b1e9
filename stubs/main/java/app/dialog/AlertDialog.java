// Stand-in for appcompat AlertDialog internals (package-private in the library) named by the dialog half of app/dialog/DialogHelper.java; nothing builds a dialog through it.
package app.dialog;

import android.app.Dialog;
import android.content.Context;

public class AlertDialog extends Dialog {
    public final AlertController controller = new AlertController();

    public AlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static int resolveTheme(Context context, int themeResId) {
        return themeResId;
    }
}
