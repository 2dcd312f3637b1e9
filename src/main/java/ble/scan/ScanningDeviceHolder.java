/*
 * Row holder for the scanned-device list. It resolves the ll_scanning_device_item container once,
 * so the click listener can take its context from it.
 */
package ble.scan;

import android.view.View;
import android.widget.LinearLayout;

import com.welsavio.dralelor.R;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

public final class ScanningDeviceHolder extends RecyclerView.ViewHolder {
    public final LinearLayout container;

    public ScanningDeviceHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.ll_scanning_device_item);
        // Throws at construction if the layout lacks that id, rather than failing later on use.
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.ll_scanning_device_item)");
        this.container = (LinearLayout) findViewById;
    }
}
