// Stand-in for appcompat AlertDialog internals (package-private in the library) named by the dialog half of app/dialog/DialogHelper.java; nothing builds a dialog through it.
package app.dialog;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class AlertController {
    public View customTitleView;
    public CharSequence title;
    public TextView titleView;
    public Drawable icon;
    public int iconId;
    public ImageView iconView;
    public CharSequence message;
    public TextView messageView;
    public int listLayout;
    public int singleChoiceItemLayout;
    public int listItemLayout;
    public ListAdapter adapter;
    public int checkedItem;
    public ListView listView;

    public void setButton(int whichButton, CharSequence text, DialogInterface.OnClickListener listener) {
    }
}
