// Stand-ins for appcompat's AlertDialog internals (AlertDialog.resolveDialogTheme, mAlert,
// AlertController, AlertController.AlertParams, CheckedItemAdapter and the item click listener; all
// package-private in the library), named by the dialog half of app/dialog/DialogHelper.java, and the
// dialog settings dialogs.AlertDialogBuilder keeps in AlertParams before it builds the real dialog.
package app.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.ListAdapter
import android.widget.ListView
import android.widget.TextView

open class AlertDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    @JvmField
    val controller = AlertController()

    companion object {
        // Returns the id unchanged; appcompat's resolveDialogTheme does so only for a full
        // resource id and otherwise reads alertDialogTheme from the context's theme.
        @JvmStatic
        fun resolveTheme(context: Context?, themeResId: Int): Int = themeResId
    }
}

open class AlertController {
    @JvmField var customTitleView: View? = null
    @JvmField var title: CharSequence? = null
    @JvmField var titleView: TextView? = null
    @JvmField var icon: Drawable? = null
    @JvmField var iconId: Int = 0
    @JvmField var iconView: ImageView? = null
    @JvmField var message: CharSequence? = null
    @JvmField var messageView: TextView? = null
    @JvmField var listLayout: Int = 0
    @JvmField var singleChoiceItemLayout: Int = 0
    @JvmField var listItemLayout: Int = 0
    @JvmField var adapter: ListAdapter? = null
    @JvmField var checkedItem: Int = -1
    @JvmField var listView: ListView? = null

    /**
     * Empty here; appcompat's AlertController stores the text and listener for that button.
     */
    open fun setButton(whichButton: Int, text: CharSequence?, listener: DialogInterface.OnClickListener?) {
    }
}

open class AlertParams(@JvmField val context: Context) {
    @JvmField val inflater: LayoutInflater = LayoutInflater.from(context)
    @JvmField var customTitleView: View? = null
    @JvmField var title: CharSequence? = null
    @JvmField var icon: Drawable? = null
    @JvmField var message: CharSequence? = null
    @JvmField var positiveButtonText: CharSequence? = null
    @JvmField var positiveButtonListener: DialogInterface.OnClickListener? = null
    @JvmField var negativeButtonText: CharSequence? = null
    @JvmField var negativeButtonListener: DialogInterface.OnClickListener? = null
    @JvmField var neutralButtonText: CharSequence? = null
    @JvmField var neutralButtonListener: DialogInterface.OnClickListener? = null
    @JvmField var adapter: ListAdapter? = null
    @JvmField var singleChoice: Boolean = false
    @JvmField var checkedItem: Int = -1
    @JvmField var itemListener: DialogInterface.OnClickListener? = null
    @JvmField var cancelable: Boolean = true
    @JvmField var onKeyListener: DialogInterface.OnKeyListener? = null
}

class SingleChoiceAdapter(context: Context, resource: Int) : ArrayAdapter<CharSequence>(context, resource)

class ItemClickListener(params: AlertParams?, kind: Int, controller: AlertController?) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
    }
}
