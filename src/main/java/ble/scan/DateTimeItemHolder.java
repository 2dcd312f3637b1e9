/*
 * Row holder for the timestamp list; it looks up the ll_date_time_item container once, so binding
 * can search inside it.
 */
package ble.scan;

import android.view.View;
import android.widget.LinearLayout;

import com.welsavio.dralelor.R;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

public final class DateTimeItemHolder extends RecyclerView.ViewHolder {
    public final LinearLayout container;

    public DateTimeItemHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.ll_date_time_item);
        // Throws at construction if the inflated layout lacks that id, rather than failing later
        // during binding.
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.ll_date_time_item)");
        this.container = (LinearLayout) findViewById;
    }
}
