// Stand-in for appcompat AlertDialog internals (package-private in the library) named by the dialog half of app/dialog/DialogHelper.java; nothing builds a dialog through it.
package app.dialog;

import android.view.View;
import android.widget.AdapterView;

public class ItemClickListener implements AdapterView.OnItemClickListener {
    public ItemClickListener(AlertParams params, int kind, AlertController controller) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
