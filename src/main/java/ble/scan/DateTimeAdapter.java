/*
 * RecyclerView adapter that shows a list of epoch-millisecond timestamps as formatted dates. Each
 * row inflates date_time_horizontal_item into a DateTimeItemHolder, and binding finds the row's
 * text view and writes the formatted time into it.
 */
package ble.scan;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welsavio.dralelor.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;


public final class DateTimeAdapter extends RecyclerView.Adapter {
    public final ArrayList dataSet;

    public DateTimeAdapter(ArrayList arrayList) {
        this.dataSet = arrayList;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false so RecyclerView, not the inflater, adds the row to the parent.
        View adapterLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.date_time_horizontal_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(adapterLayout, "adapterLayout");
        return new DateTimeItemHolder(adapterLayout);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DateTimeItemHolder holder = (DateTimeItemHolder) viewHolder;
        Object item = dataSet.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "dataSet[position]");
        // Items are read as Number, so Long or Integer entries both work; a non-numeric item
        // throws ClassCastException.
        long longValue = ((Number) item).longValue();

        TextView textView = (TextView) holder.container.findViewById(R.id.tv_date_time);
        // Minutes are the finest unit shown. A new formatter is built on each bind, using the
        // default locale and formatting in the default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault());
        textView.setText(sdf.format(new Date(longValue)));
    }

    @Override
    public final int getItemCount() {
        return this.dataSet.size();
    }
}
