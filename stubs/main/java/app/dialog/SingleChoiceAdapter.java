// Stand-in for appcompat AlertDialog internals (package-private in the library) named by the dialog half of app/dialog/DialogHelper.java; nothing builds a dialog through it.
package app.dialog;

import android.content.Context;
import android.widget.ArrayAdapter;

public class SingleChoiceAdapter extends ArrayAdapter<CharSequence> {
    public SingleChoiceAdapter(Context context, int resource) {
        super(context, resource);
    }
}
